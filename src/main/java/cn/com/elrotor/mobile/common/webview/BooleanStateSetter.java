/*
 * Adapts a Compose MutableState into a one-argument Kotlin function: invoke unboxes the Boolean
 * argument, passes it with the held state to VocWebViewComposableKt.setBooleanState, and returns
 * Unit.
 */
package cn.com.elrotor.mobile.common.webview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        VocWebViewComposableKt.setBooleanState(this.state, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
