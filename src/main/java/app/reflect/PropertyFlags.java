package app.reflect;

import app.util3.FunctionKind;

public interface PropertyFlags<T, V> extends Accessor<T, V>, TypedValue<V> {
	interface Setter<T, V> extends ValueFunctionFlags<V>, app.lang.Setter<T, V, FunctionKind> {}

	Setter<T, V> getSetter();
}
