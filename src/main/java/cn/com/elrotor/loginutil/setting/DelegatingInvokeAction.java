/*
 * Wraps another Kotlin function: invoking this invokes the wrapped callback, discards its result,
 * and returns Unit instead.
 */
package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingInvokeAction implements Function0 {
    public final Function0 callback;

    public DelegatingInvokeAction(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
