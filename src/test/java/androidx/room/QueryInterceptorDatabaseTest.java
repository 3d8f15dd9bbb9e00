/*
 * Checks that transaction-report and keyed-query runnables each hand one SQL string and its
 * argument list to the QueryInterceptorDatabase callback, in the order they run.
 */
package androidx.room;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class QueryInterceptorDatabaseTest {

  @Test
  public void runnablesReportStatementsToTheQueryCallback() {
    List<Object> reported = new ArrayList<>();
    QueryInterceptorDatabase database = new QueryInterceptorDatabase((sql, bindArgs) -> {
      reported.add(sql);
      reported.add(bindArgs);
    });
    // Kinds 0, 1, 4 and 5 give begin exclusive, begin immediate, end and successful, as the
    // expected list below pins.
    new TransactionReport(database, 0).run();
    new TransactionReport(database, 1).run();
    new TransactionReport(database, 4).run();
    new TransactionReport(database, 5).run();
    // Array and list arguments are both reported as lists; transaction statements report an empty
    // list.
    new KeyedTask(0, "SELECT * FROM Repository WHERE id = ?", database, new Object[]{7}).run();
    new KeyedTask(1, "DELETE FROM Repository WHERE title = ?", database, Arrays.asList("old")).run();
    List<Object> none = Arrays.asList();
    assertEquals(Arrays.asList("BEGIN EXCLUSIVE TRANSACTION", none, "BEGIN IMMEDIATE TRANSACTION", none,
        "END TRANSACTION", none, "TRANSACTION SUCCESSFUL", none,
        "SELECT * FROM Repository WHERE id = ?", Arrays.asList(7),
        "DELETE FROM Repository WHERE title = ?", Arrays.asList("old")), reported);
  }
}
