/*
 * A no-argument Function0 that does nothing and returns Unit, for places that require a callback
 * but need no action.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public EmptyAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction(int ignored) {
    }
}
