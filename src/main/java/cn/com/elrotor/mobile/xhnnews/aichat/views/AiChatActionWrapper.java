/*
 * Adapts a zero-argument function so its result is discarded: invoke runs the stored action and
 * returns Unit.INSTANCE. A null action throws NullPointerException here.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiChatActionWrapper implements Function0 {

    public final Function0 action;

    public AiChatActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.action;
        function0.invoke();
        return Unit.INSTANCE;
    }
}
