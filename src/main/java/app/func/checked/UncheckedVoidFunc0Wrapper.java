/*
 * Serializable CheckedUtil.VoidFunc0Rt that pairs a VoidFunc0 with a ready-made RuntimeException;
 * call hands both to CheckedUtil.l, and c0 routes this wrapper through VoidFunc0Invoker.
 */
package app.func.checked;

import cn.hutool.core.exceptions.CheckedUtil;
import cn.hutool.core.lang.func.VoidFunc0;

import app.func.bridge.VoidFunc0Invoker;

import java.io.Serializable;

/**
 * The same exception instance is stored once and passed on every call, and serialization needs the
 * action to be serializable as well.
 */
public final class UncheckedVoidFunc0Wrapper implements CheckedUtil.VoidFunc0Rt, Serializable {
    public final VoidFunc0 action;
    public final RuntimeException exception;

    public UncheckedVoidFunc0Wrapper(VoidFunc0 voidFunc0, RuntimeException runtimeException) {
        this.action = voidFunc0;
        this.exception = runtimeException;
    }

    @Override
    public final void call() {
        CheckedUtil.l(this.action, this.exception);
    }

    @Override
    public void c0() {
        VoidFunc0Invoker.invoke(this);
    }
}
