/*
 * Wraps one QueryInterceptorDatabase transaction report in a Runnable so it can be handed to an
 * executor. Types 0 and 2 report an exclusive begin, 1 and 3 an immediate begin, and 4 the end.
 */
package androidx.room;

/**
 * Runs one of six QueryInterceptorDatabase callbacks chosen by type; any type outside 0 to 4 falls
 * through to setTransactionSuccessful.
 */
public final class TransactionReport implements Runnable {
  public final int type;

  public final QueryInterceptorDatabase database;

  /**
   * The constructor takes the database first and the type second.
   */
  public TransactionReport(QueryInterceptorDatabase database, int type) {
    this.type = type;
    this.database = database;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        QueryInterceptorDatabase.beginTransaction(this.database);
        return;
      case 1:
        QueryInterceptorDatabase.beginTransactionNonExclusive(this.database);
        return;
      case 2:
        QueryInterceptorDatabase.beginTransactionWithListener(this.database);
        return;
      case 3:
        QueryInterceptorDatabase.beginTransactionWithListenerNonExclusive(this.database);
        return;
      case 4:
        QueryInterceptorDatabase.endTransaction(this.database);
        return;
      default:
        QueryInterceptorDatabase.setTransactionSuccessful(this.database);
        return;
    }
  }
}
