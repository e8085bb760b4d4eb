/*
 * Adapts any Function0 to the Function0<Unit> type: invoke runs the wrapped action, drops its
 * result and returns Unit.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Function0Wrapper implements Function0<Unit> {
    public final Function0 action;

    public Function0Wrapper(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Unit invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
