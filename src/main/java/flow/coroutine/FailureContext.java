/*
 * Pairs a Throwable with a coroutine context. The pairing is visible only through the failure
 * field, because lookup, fold, minusKey and plus all answer exactly as the delegate does.
 */
package flow.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Remembers a failure while delegating every context operation to the wrapped context.
 */
public final class FailureContext implements CoroutineContext {
    public final Throwable failure;
    public final CoroutineContext delegate;

    public FailureContext(CoroutineContext delegate, Throwable failure) {
        this.failure = failure;
        this.delegate = delegate;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return delegate.minusKey(key);
    }

    /**
     * Like minusKey, this returns the delegate's own result, so the failure field is not carried
     * into the combined context.
     */
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
