/*
 * Adapts another Function0 so that invoke runs it, ignores its return value and yields
 * Unit.INSTANCE; storing a null action fails only at invoke.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidCallbackAdapter implements Function0 {
    public final Function0 action;

    public VoidCallbackAdapter(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
