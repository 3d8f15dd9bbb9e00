/*
 * Extends a read accessor with a setter: a two-argument function taking the target and new value,
 * returning Unit.
 */
package app.reflect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface PropertyFlags<T, V> extends Accessor<T, V>, KProperty<V> {
	interface Setter<T, V> extends ValueFunctionFlags<V>, Function2<T, V, Unit> {}

	Setter<T, V> getSetter();
}
