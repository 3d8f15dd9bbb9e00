/*
 * A shared collector that drops every emitted value and never suspends.
 */
package flow.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<Object> {
    public static final NoOpCollector INSTANCE;

    static {
        NoOpCollector noOpCollector = new NoOpCollector();
        INSTANCE = noOpCollector;
    }

    /**
     * Returning Unit instead of the suspension marker makes emit complete at once.
     */
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
