/*
 * Step is the smallest RestrictedSuspendContinuation and returns whatever result it gets. The
 * constructor takes a null completion or one whose context is EmptyCoroutineContext, which Step
 * also reports as its own. It throws IllegalArgumentException for any other context, here one
 * carrying the Unconfined dispatcher.
 */
package app.coroutines;

import static org.junit.Assert.*;

import flow.coroutine.DelegatingContinuation;
import flow.coroutine.EmptyContinuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

public class RestrictedSuspendContinuationTest {

  static final class Step extends RestrictedSuspendContinuation {
    Step(Continuation<Object> completion) {
      super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
      return result;
    }
  }

  @Test
  public void refusesCompletionsWhoseContextIsNotTheEmptyOne() {
    assertSame(EmptyCoroutineContext.INSTANCE, new Step(EmptyContinuation.INSTANCE).getContext());
    new Step(null);
    try {
      new Step(new DelegatingContinuation<>(EmptyContinuation.INSTANCE, Dispatchers.getUnconfined()));
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
