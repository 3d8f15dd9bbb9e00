/*
 * Decides whether an owner is accepted and which continuations it depends on.
 */
package flow.coroutine;

import kotlin.coroutines.Continuation;

public abstract class SourceSpec<F> {
    public abstract boolean accepts(F owner);

    public abstract Continuation[] getDependencies(F owner);
}
