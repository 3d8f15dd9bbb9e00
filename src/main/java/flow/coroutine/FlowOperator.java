/*
 * A channel-backed flow operator that collects an upstream flow unchanged, while the ChannelFlow
 * base applies the coroutine context, buffer capacity and overflow policy.
 */
package flow.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class FlowOperator<T> extends ChannelFlowOperator<T, T> {

    public FlowOperator(int capacity, CoroutineContext context, BufferOverflow onBufferOverflow, Flow flow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    public FlowOperator(Flow flow, int capacity, BufferOverflow onBufferOverflow) {
        // Starts with the empty context, adding no context elements of its own.
        this(capacity, EmptyCoroutineContext.INSTANCE, onBufferOverflow, flow);
    }

    public final Flow<T> getFlow() {
        return flow;
    }

    @Override
    public final ChannelFlow<T> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new FlowOperator<>(capacity, context, onBufferOverflow, flow);
    }

    @Override
    public final Object flowCollect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // Collects upstream straight into the given collector; the suspension marker passes
        // through and any other result becomes Unit.
        Object result = flow.collect(collector, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
