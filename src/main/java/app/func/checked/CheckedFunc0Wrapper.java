/*
 * Serializable CheckedUtil.Func0Rt that pairs a Func0 with a Supplier1; call hands both to
 * CheckedUtil.n, and c0 routes this wrapper through Func0Invoker instead of calling the function
 * itself.
 */
package app.func.checked;

import cn.hutool.core.exceptions.CheckedUtil;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.lang.func.Supplier1;

import app.func.bridge.Func0Invoker;

import java.io.Serializable;

/**
 * Serialization succeeds only if both stored objects are serializable as well, and the final
 * fields fix the pair at construction.
 */
public final class CheckedFunc0Wrapper implements CheckedUtil.Func0Rt, Serializable {
    public final Supplier1 exceptionSupplier;
    public final Func0 function;

    public CheckedFunc0Wrapper(Func0 func0, Supplier1 supplier1) {
        this.function = func0;
        this.exceptionSupplier = supplier1;
    }

    @Override
    public final Object call() {
        return CheckedUtil.n(this.function, this.exceptionSupplier);
    }

    @Override
    public Object c0() {
        return Func0Invoker.invoke(this);
    }
}
