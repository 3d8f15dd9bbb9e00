package app.reflect;

import app.util3.ReflectBase;

public interface FunctionFlags<R> extends CallableBase<R>, ReflectBase<R> {

	boolean isInfix();

	boolean isInline();

	boolean isOperator();

	boolean isExternal();

	@Override
	boolean isSuspend();
}
