package app.reflect;

import app.lang.Invokable;

public interface Accessor<T, V> extends TypedValue<V>, Invokable<T, V> {

	V get(T source);

	Object getDelegate(T instance);

	interface Getter<T, V> extends TypedValue.TypedReader<V>, Invokable<T, V> {}

	Getter<T, V> getGetter();
}
