/*
 * Wraps a continuation so that it reports its own coroutine context while forwarding every resume
 * to the wrapped one.
 */
package flow.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class DelegatingContinuation<T> implements Continuation<T>, CoroutineStackFrame {

    public final Continuation<T> delegate;
    public final CoroutineContext context;

    public DelegatingContinuation(Continuation<? super T> delegate, CoroutineContext context) {
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

    /**
     * The wrapped continuation counts as the caller frame for coroutine stack walking only when it
     * is itself a frame; otherwise null.
     */
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> caller = this.delegate;
        if (caller instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) caller;
        }
        return null;
    }

    /**
     * This frame has no stack trace element of its own, so it adds nothing to recovered traces.
     */
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    public final CoroutineContext getContext() {
        return this.context;
    }

    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
