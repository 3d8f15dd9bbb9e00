package androidx.room;

/**
 * Runs one of six QueryInterceptorDatabase callbacks chosen by type; any type outside 0 to 4 falls
 * through to b.
 */
public final class c_2 implements Runnable {
  public final int type;

  public final QueryInterceptorDatabase database;

  public c_2(QueryInterceptorDatabase database, int i) {
    this.type = i;
    this.database = database;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        QueryInterceptorDatabase.l(this.database);
        return;
      case 1:
        QueryInterceptorDatabase.h(this.database);
        return;
      case 2:
        QueryInterceptorDatabase.f(this.database);
        return;
      case 3:
        QueryInterceptorDatabase.c(this.database);
        return;
      case 4:
        QueryInterceptorDatabase.g(this.database);
        return;
      default:
        QueryInterceptorDatabase.b(this.database);
        return;
    }
  }
}
