/*
 * Serializable CheckedUtil.VoidFunc0Rt that pairs a VoidFunc0 with a Supplier1; call hands both to
 * CheckedUtil.h, and c0 routes this wrapper through VoidFunc0Invoker, with neither returning a
 * value.
 */
package app.func.checked;

import cn.hutool.core.exceptions.CheckedUtil;
import cn.hutool.core.lang.func.Supplier1;
import cn.hutool.core.lang.func.VoidFunc0;

import app.func.bridge.VoidFunc0Invoker;

import java.io.Serializable;

/**
 * Serialization succeeds only if the stored action and supplier are serializable too, and both
 * fields stay fixed after construction.
 */
public final class CheckedVoidFunc0Wrapper implements CheckedUtil.VoidFunc0Rt, Serializable {
    public final VoidFunc0 action;
    public final Supplier1 exceptionSupplier;

    public CheckedVoidFunc0Wrapper(VoidFunc0 voidFunc0, Supplier1 supplier1) {
        this.action = voidFunc0;
        this.exceptionSupplier = supplier1;
    }

    @Override
    public final void call() {
        CheckedUtil.h(this.action, this.exceptionSupplier);
    }

    @Override
    public void c0() {
        VoidFunc0Invoker.invoke(this);
    }
}
