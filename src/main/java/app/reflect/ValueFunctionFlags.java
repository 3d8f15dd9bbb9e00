package app.reflect;

import app.util3.FunctionKind;

public interface ValueFunctionFlags<V> extends FunctionFlags<FunctionKind> {}
