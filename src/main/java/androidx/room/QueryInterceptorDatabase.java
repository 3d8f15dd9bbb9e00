package androidx.room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reports the statements of a database to its query callback; c_2 and e_2 (cases 0 and 1) run
 * these reports. Room 2.8 keeps its own class of this name in androidx.room.support.
 */
public final class QueryInterceptorDatabase {

  public final RoomDatabase.QueryCallback queryCallback;

  public QueryInterceptorDatabase(RoomDatabase.QueryCallback queryCallback) {
    this.queryCallback = queryCallback;
  }

  /** beginTransaction */
  public static void l(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
  }

  /** beginTransactionNonExclusive */
  public static void h(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("BEGIN IMMEDIATE TRANSACTION", Collections.emptyList());
  }

  /** beginTransactionWithListener */
  public static void f(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
  }

  /** beginTransactionWithListenerNonExclusive */
  public static void c(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("BEGIN IMMEDIATE TRANSACTION", Collections.emptyList());
  }

  /** endTransaction */
  public static void g(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("END TRANSACTION", Collections.emptyList());
  }

  /** setTransactionSuccessful */
  public static void b(QueryInterceptorDatabase database) {
    database.queryCallback.onQuery("TRANSACTION SUCCESSFUL", Collections.emptyList());
  }

  /** A query or statement with its bind arguments. */
  public static void d(QueryInterceptorDatabase database, String sql, Object[] bindArgs) {
    database.queryCallback.onQuery(sql, Arrays.asList(bindArgs));
  }

  /** A query or statement with its bind arguments. */
  public static void e(QueryInterceptorDatabase database, String sql, List bindArgs) {
    database.queryCallback.onQuery(sql, bindArgs);
  }
}
