/*
 * Wraps a MutableFloatState as a Kotlin Function1: invoke unboxes its Float argument, writes it
 * through VocWebViewComposableKt.setFloatState and returns Unit; a null argument throws on
 * unboxing.
 */
package cn.com.elrotor.mobile.common.webview;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatStateSetter implements Function1 {
    public final MutableFloatState state;

    public FloatStateSetter(MutableFloatState mutableFloatState) {
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        VocWebViewComposableKt.setFloatState(this.state, ((Float) obj).floatValue());
        return Unit.INSTANCE;
    }
}
