/*
 * A one-argument Kotlin function over a held MutableState: each invoke casts its argument to
 * Boolean, hands the value to VocWebViewComposableKt.setBooleanState for that state, and yields
 * Unit.
 */
package cn.com.elrotor.mobile.common.webview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateWriter implements Function1 {
    public final MutableState state;

    public BooleanStateWriter(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        VocWebViewComposableKt.setBooleanState(this.state, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
