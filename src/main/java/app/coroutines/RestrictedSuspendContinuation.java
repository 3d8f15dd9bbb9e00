/*
 * Base for Kotlin continuations that may only run with no coroutine context: construction rejects
 * any completion that carries a context, and the reported context is always the empty one.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedSuspendContinuation extends BaseContinuationImpl {

    public RestrictedSuspendContinuation(Continuation<Object> completion) {

        super(completion);

        // Compares by identity against the singleton, and a null completion passes the check.
        if (completion != null &&
                !(completion.getContext() == EmptyCoroutineContext.INSTANCE)) {

            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {

        return EmptyCoroutineContext.INSTANCE;
    }
}
