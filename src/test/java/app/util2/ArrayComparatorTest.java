/*
 * Checks that ArrayComparator orders by length before elements, keeps the first nonzero result in
 * getTaskMode across calls, descends into nested arrays, and sorts null before an empty array.
 */
package app.util2;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayComparatorTest {

  @Test
  public void comparesLengthFirstThenElementsAndKeepsFirstDifference() {
    ArrayComparator shorter = new ArrayComparator();
    // Length wins here: {9} has the larger element but is shorter, so the result is -1.
    shorter.compare(new int[]{9}, new int[]{1, 2});
    assertEquals(-1, shorter.getTaskMode());

    ArrayComparator sticky = new ArrayComparator();
    sticky.compare(new long[]{1, 2}, new long[]{1, 3});
    // This pair alone would compare positive, but the earlier -1 stays in place.
    sticky.compare("b", "a");
    assertEquals(-1, sticky.getTaskMode());

    ArrayComparator nested = new ArrayComparator();
    nested.compare(new Object[]{1, new boolean[]{true}}, new Object[]{1, new boolean[]{false}});
    assertEquals(1, nested.getTaskMode());

    ArrayComparator nulls = new ArrayComparator();
    nulls.compare(null, new int[0]);
    assertEquals(-1, nulls.getTaskMode());
  }
}
