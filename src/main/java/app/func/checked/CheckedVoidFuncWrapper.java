/*
 * Serializable CheckedUtil.VoidFuncRt that pairs a VoidFunc with a Supplier1; e passes both,
 * together with the argument array, to CheckedUtil.j, and the varargs h0 routes this wrapper
 * through VoidFuncInvoker.
 */
package app.func.checked;

import cn.hutool.core.exceptions.CheckedUtil;
import cn.hutool.core.lang.func.Supplier1;
import cn.hutool.core.lang.func.VoidFunc;

import app.func.bridge.VoidFuncInvoker;

import java.io.Serializable;

/**
 * Serialization succeeds only if the stored action and supplier are serializable too, and both
 * fields stay fixed after construction.
 */
public final class CheckedVoidFuncWrapper implements CheckedUtil.VoidFuncRt, Serializable {
    public final VoidFunc action;
    public final Supplier1 exceptionSupplier;

    public CheckedVoidFuncWrapper(VoidFunc voidFunc, Supplier1 supplier1) {
        this.action = voidFunc;
        this.exceptionSupplier = supplier1;
    }

    @Override
    public final void e(Object[] objArr) {
        CheckedUtil.j(this.action, this.exceptionSupplier, objArr);
    }

    @Override
    public void h0(Object... objArr) {
        VoidFuncInvoker.invoke(this, objArr);
    }
}
