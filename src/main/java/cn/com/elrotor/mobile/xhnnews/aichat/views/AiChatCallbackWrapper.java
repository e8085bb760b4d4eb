/*
 * Holds a callback and runs it when invoked, then returns Unit.INSTANCE whatever the callback
 * returned. A null callback produces NullPointerException on invoke.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiChatCallbackWrapper implements Function0 {

    public final Function0 action;

    public AiChatCallbackWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.action;
        callback.invoke();
        return Unit.INSTANCE;
    }
}
