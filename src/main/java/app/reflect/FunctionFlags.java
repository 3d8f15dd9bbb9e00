/*
 * Adds Kotlin modifier queries (infix, inline, operator, external, suspend) to a callable that is
 * also a Kotlin function.
 */
package app.reflect;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface FunctionFlags<R> extends KCallable<R>, Function<R> {

	boolean isInfix();

	boolean isInline();

	boolean isOperator();

	boolean isExternal();

	@Override
	boolean isSuspend();
}
