/*
 * Relays a call to the held zero-argument function and replaces its result with Unit.INSTANCE. An
 * exception thrown by the action passes straight through to the caller.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiChatActionRelay implements Function0 {

    public final Function0 action;

    public AiChatActionRelay(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        action.invoke();
        return Unit.INSTANCE;
    }
}
