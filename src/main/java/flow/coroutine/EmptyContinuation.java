/*
 * A single shared continuation with the empty context that ignores every result passed to
 * resumeWith, failures included.
 */
package flow.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE;

    static {
        EmptyContinuation emptyContinuation = new EmptyContinuation();
        INSTANCE = emptyContinuation;
    }

    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * The result is discarded, so a failure passed here is dropped without notice.
     */
    public final void resumeWith(Object obj) {
    }
}
