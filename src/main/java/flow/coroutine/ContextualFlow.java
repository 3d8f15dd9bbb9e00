/*
 * Declares a flow that can be rebuilt for a given coroutine context, buffer capacity and overflow
 * policy.
 */
package flow.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface ContextualFlow<T> extends Flow<T> {
    Flow<T> withContext(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
