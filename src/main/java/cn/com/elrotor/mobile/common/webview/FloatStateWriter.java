/*
 * Kotlin Function1 over a held MutableFloatState; each invoke casts the argument to Float, passes
 * it to VocWebViewComposableKt.setFloatState and returns Unit.
 */
package cn.com.elrotor.mobile.common.webview;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatStateWriter implements Function1 {
    public final MutableFloatState state;

    public FloatStateWriter(MutableFloatState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p) {
        VocWebViewComposableKt.setFloatState(state, ((Float) p).floatValue());
        return Unit.INSTANCE;
    }
}
