/*
 * Covers three small helpers: Pair's printed form, Result.exceptionOrNull for failure and plain
 * values, and SynchronizedLazy's initialise-once behaviour when the first attempt throws.
 */
package app.util3;

import static org.junit.Assert.*;

import org.junit.Test;

public class Util3Test {

  @Test
  public void pairPrintsAndResultGivesFailureException() {
    assertEquals("(1, a)", new Pair<>(1, "a").toString());
    IllegalStateException error = new IllegalStateException();
    assertSame(error, Result.exceptionOrNull(new Result.Failure(error)));
    assertNull(Result.exceptionOrNull("value"));
  }

  @Test
  public void synchronizedLazyRunsOnceAndAgainAfterThrow() {
    int[] calls = {0};
    SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
      if (calls[0]++ == 0) {
        throw new IllegalStateException("first");
      }
      return "v";
    });
    assertEquals("Lazy value not initialized yet.", lazy.toString());
    try {
      lazy.getValue();
      fail();
    } catch (IllegalStateException expected) {
      assertFalse(lazy.isInitialized());
    }
    assertEquals("v", lazy.getValue());
    assertSame(lazy.getValue(), lazy.getValue());
    // The first call threw and cached nothing, and the second succeeded and was cached, so three
    // later getValue calls still leave the count at 2.
    assertEquals(2, calls[0]);
    assertTrue(lazy.isInitialized());
  }
}
