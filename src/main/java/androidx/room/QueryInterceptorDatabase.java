/*
 * Turns each transaction step or statement into a call on the wrapped RoomDatabase.QueryCallback.
 * The transaction methods pass a fixed SQL label with an empty argument list, and the reportQuery
 * overloads pass the statement with its bind arguments. The exclusive methods share one label and
 * the non-exclusive methods share another, so the callback cannot tell the listener variants from
 * the plain ones.
 */
package androidx.room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reports the statements of a database to its query callback; TransactionReport and KeyedTask
 * (types 0 and 1) run these reports. Room 2.8 keeps its own class of this name in
 * androidx.room.support.
 */
public final class QueryInterceptorDatabase {

  /**
   * Every report from this instance goes to this one callback.
   */
  public final RoomDatabase.QueryCallback queryCallback;

  public QueryInterceptorDatabase(RoomDatabase.QueryCallback queryCallback) {
    this.queryCallback = queryCallback;
  }

  public static void beginTransaction(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
  }

  public static void beginTransactionNonExclusive(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("BEGIN IMMEDIATE TRANSACTION", Collections.emptyList());
  }

  public static void beginTransactionWithListener(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
  }

  public static void beginTransactionWithListenerNonExclusive(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("BEGIN IMMEDIATE TRANSACTION", Collections.emptyList());
  }

  public static void endTransaction(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("END TRANSACTION", Collections.emptyList());
  }

  public static void setTransactionSuccessful(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("TRANSACTION SUCCESSFUL", Collections.emptyList());
  }

  /** A query or statement with its bind arguments. */
  public static void reportQuery(QueryInterceptorDatabase database, String sql, Object[] bindArgs) {
    // Arrays.asList wraps the array without copying, so later changes to the array show in the
    // list the callback got; a null array throws NullPointerException.
    database.queryCallback.onQuery(sql, Arrays.asList(bindArgs));
  }

  /** A query or statement with its bind arguments. */
  public static void reportQuery(QueryInterceptorDatabase database, String sql, List bindArgs) {
    // The list is passed on unchanged and may be null.
    database.queryCallback.onQuery(sql, bindArgs);
  }
}
