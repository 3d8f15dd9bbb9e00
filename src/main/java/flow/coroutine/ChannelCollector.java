/*
 * Feeds each value emitted by a flow into a send channel, so collecting the flow fills the
 * channel.
 */
package flow.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector<T> implements FlowCollector<T> {

    public final SendChannel<T> channel;

    public ChannelCollector(SendChannel<? super T> channel) {
        this.channel = (SendChannel<T>) channel;
    }

    /**
     * When send suspends, the suspension marker is passed through; otherwise completion is
     * reported with Unit.
     */
    public final Object emit(T obj, Continuation<? super Unit> continuation) {
        Object send = this.channel.send(obj, continuation);
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }
}
