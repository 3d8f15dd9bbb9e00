/*
 * Narrows function flags to callables whose result is Kotlin Unit.
 */
package app.reflect;

import kotlin.Unit;

public interface ValueFunctionFlags<V> extends FunctionFlags<Unit> {}
