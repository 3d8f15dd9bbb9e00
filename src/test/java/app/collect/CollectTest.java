/*
 * Checks that FixedSizeList and FixedSizeSet take size() from count(), that the list refuses
 * removal, and that Kotlin treats the list as read-only.
 */
package app.collect;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Iterator;

import kotlin.jvm.internal.TypeIntrinsics;

import org.junit.Test;

public class CollectTest {

  @Test
  public void fixedSizeCollectionsTakeTheirSizeFromCount() {
    FixedSizeList<String> list = new FixedSizeList<String>() {
      public int count() {
        return 2;
      }

      public String getItem(int index) {
        // Two one-letter items, "a" and "b", cut from "ab".
        return "ab".substring(index, index + 1);
      }

      public String get(int index) {
        return getItem(index);
      }
    };
    assertThrows(UnsupportedOperationException.class, () -> list.remove(1));
    assertEquals(2, list.size());
    // The Kotlin marker makes Kotlin see the list as read-only.
    assertFalse(TypeIntrinsics.isMutableList(list));

    FixedSizeSet<String> set = new FixedSizeSet<String>() {
      public int count() {
        return 3;
      }

      public Iterator<String> iterator() {
        return Collections.emptyIterator();
      }
    };
    // The size is 3 although the iterator yields nothing, so it comes from count() alone.
    assertEquals(3, set.size());
  }
}
