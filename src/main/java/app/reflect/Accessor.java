/*
 * Declares a read accessor that is both a Kotlin property and a one-argument function from source
 * to value.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface Accessor<T, V> extends KProperty<V>, Function1<T, V> {

	V get(T source);

	Object getDelegate(T instance);

	interface Getter<T, V> extends KProperty.Getter<V>, Function1<T, V> {}

	Getter<T, V> getGetter();
}
