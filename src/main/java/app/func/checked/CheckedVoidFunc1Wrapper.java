/*
 * Serializable CheckedUtil.VoidFunc1Rt that pairs a VoidFunc1 with a Supplier1; g passes both,
 * together with the argument, to CheckedUtil.m, and K routes this wrapper and the argument through
 * VoidFunc1Invoker.
 */
package app.func.checked;

import cn.hutool.core.exceptions.CheckedUtil;
import cn.hutool.core.lang.func.Supplier1;
import cn.hutool.core.lang.func.VoidFunc1;

import app.func.bridge.VoidFunc1Invoker;

import java.io.Serializable;

/**
 * Serialization succeeds only if the stored action and supplier are serializable too, and both
 * fields stay fixed after construction.
 */
public final class CheckedVoidFunc1Wrapper implements CheckedUtil.VoidFunc1Rt, Serializable {
    public final VoidFunc1 action;
    public final Supplier1 exceptionSupplier;

    public CheckedVoidFunc1Wrapper(VoidFunc1 voidFunc1, Supplier1 supplier1) {
        this.action = voidFunc1;
        this.exceptionSupplier = supplier1;
    }

    @Override
    public final void g(Object obj) {
        CheckedUtil.m(this.action, this.exceptionSupplier, obj);
    }

    @Override
    public void K(Object obj) {
        VoidFunc1Invoker.invoke(this, obj);
    }
}
