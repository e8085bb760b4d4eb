/*
 * Serializable CheckedUtil.FuncRt that pairs a Func with a Supplier1; e passes both, together with
 * the argument array, to CheckedUtil.k, and the varargs h0 routes this wrapper through
 * FuncInvoker.
 */
package app.func.checked;

import cn.hutool.core.exceptions.CheckedUtil;
import cn.hutool.core.lang.func.Func;
import cn.hutool.core.lang.func.Supplier1;

import app.func.bridge.FuncInvoker;

import java.io.Serializable;

/**
 * Serialization succeeds only if the stored function and supplier are serializable too, and both
 * fields stay fixed after construction.
 */
public final class CheckedFuncWrapper implements CheckedUtil.FuncRt, Serializable {
    public final Supplier1 exceptionSupplier;
    public final Func function;

    public CheckedFuncWrapper(Func func, Supplier1 supplier1) {
        this.function = func;
        this.exceptionSupplier = supplier1;
    }

    @Override
    public final Object e(Object[] objArr) {
        return CheckedUtil.k(this.function, this.exceptionSupplier, objArr);
    }

    @Override
    public Object h0(Object... objArr) {
        return FuncInvoker.invoke(this, objArr);
    }
}
