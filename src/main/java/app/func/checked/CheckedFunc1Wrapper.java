/*
 * Serializable CheckedUtil.Func1Rt that pairs a Func1 with a Supplier1; g passes both, together
 * with the argument, to CheckedUtil.i, and K routes this wrapper and the argument through
 * Func1Invoker.
 */
package app.func.checked;

import cn.hutool.core.exceptions.CheckedUtil;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.Supplier1;

import app.func.bridge.Func1Invoker;

import java.io.Serializable;

/**
 * Serialization succeeds only if the stored function and supplier are serializable too, and both
 * fields stay fixed after construction.
 */
public final class CheckedFunc1Wrapper implements CheckedUtil.Func1Rt, Serializable {
    public final Supplier1 exceptionSupplier;
    public final Func1 function;

    public CheckedFunc1Wrapper(Func1 func1, Supplier1 supplier1) {
        this.function = func1;
        this.exceptionSupplier = supplier1;
    }

    @Override
    public final Object g(Object obj) {
        return CheckedUtil.i(this.function, this.exceptionSupplier, obj);
    }

    @Override
    public Object K(Object obj) {
        return Func1Invoker.invoke(this, obj);
    }
}
