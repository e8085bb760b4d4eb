/*
 * Wraps a no-argument function so that invoking it runs the wrapped action, discards that action's
 * result and always returns Unit.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeUnitActionWrapper implements Function0 {
    public final Function0 action;

    public HomeUnitActionWrapper(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
