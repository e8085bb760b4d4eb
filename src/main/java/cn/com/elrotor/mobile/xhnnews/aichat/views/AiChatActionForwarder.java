/*
 * Wraps another zero-argument function: invoking this runs the wrapped action, drops whatever it
 * returns and then returns Unit.INSTANCE. A null action fails with NullPointerException.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiChatActionForwarder implements Function0 {

    public final Function0 action;

    public AiChatActionForwarder(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        action.invoke();
        return Unit.INSTANCE;
    }
}
