/*
 * Function0 adapter that runs a wrapped Function0 and returns Unit instead of its result.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 执行 action 并统一返回 Unit。
 */
public final class UnitActionWrapper implements Function0 {

    public final Function0 action;

    public UnitActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The action's return value is discarded; exceptions propagate unchanged.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
