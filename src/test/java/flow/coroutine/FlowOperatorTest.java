/*
 * Exercises the coroutine helpers from Java by passing continuations explicitly. FlowOperator is
 * collected inside runBlocking and must pass upstream items through unchanged, and its create
 * method must build a copy with new channel settings. The collectors, DelegatingContinuation and
 * FailureContext are called directly, each with a continuation that is never resumed. This only
 * works because every call completes without suspending.
 */
package flow.coroutine;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlow;

import org.junit.Test;

public class FlowOperatorTest {

  @Test
  @SuppressWarnings("unchecked")
  public void operatorPassesItemsThroughAndCreateKeepsUpstream() throws Exception {
    Flow<Integer> upstream = FlowKt.flowOf(1, 2, 3);
    FlowOperator<Integer> operator = new FlowOperator<>(upstream, 2, BufferOverflow.SUSPEND);
    // The lambda stands in for the suspend block. Its second parameter is the coroutine's
    // continuation, which is handed to toList so the result is the filled list.
    Object items = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> FlowKt.toList(operator, new ArrayList<>(), (Continuation) continuation));
    assertEquals(Arrays.asList(1, 2, 3), items);

    CoroutineContext context = Dispatchers.getUnconfined();
    ChannelFlow<Integer> created = operator.create(context, 8, BufferOverflow.DROP_OLDEST);
    // create keeps the same upstream flow and only replaces the context, capacity and overflow
    // policy checked on the next line.
    assertSame(upstream, ((FlowOperator<Integer>) created).getFlow());
    assertTrue(created.context == context && created.capacity == 8 && created.onBufferOverflow == BufferOverflow.DROP_OLDEST);
  }

  @Test
  public void collectorsAndContextsDelegate() {
    Channel<String> channel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
    // The channel has capacity 1 and is empty, so emit can send without suspending and returns
    // Unit directly. The receive then finds "x" already buffered.
    assertSame(Unit.INSTANCE, new ChannelCollector<String>(channel).emit("x", EmptyContinuation.INSTANCE));
    assertEquals("x", channel.receive(EmptyContinuation.INSTANCE));
    assertSame(Unit.INSTANCE, FlowKt.flowOf(1, 2).collect(NoOpCollector.INSTANCE, EmptyContinuation.INSTANCE));

    CoroutineContext unconfined = Dispatchers.getUnconfined();
    DelegatingContinuation<Object> inner = new DelegatingContinuation<>(EmptyContinuation.INSTANCE, unconfined);
    // The outer continuation reports the wrapped one as its caller frame.
    assertSame(inner, new DelegatingContinuation<>(inner, unconfined).getCallerFrame());

    // The assertions below show that this context answers the interceptor key with the given
    // interceptor and becomes empty without it. Folding it visits exactly one element.
    FailureContext failure = new FailureContext(unconfined, new IllegalStateException());
    assertSame(unconfined, failure.get(ContinuationInterceptor.Key));
    assertSame(EmptyCoroutineContext.INSTANCE, failure.minusKey(ContinuationInterceptor.Key));
    assertEquals(Integer.valueOf(1), failure.fold(0, (count, element) -> count + 1));
  }
}
