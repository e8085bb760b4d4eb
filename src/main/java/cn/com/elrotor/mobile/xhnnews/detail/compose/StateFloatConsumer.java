/*
 * Callback that casts its argument to Float and passes it, with the held MutableState, to
 * setHeight. A non-Float argument throws ClassCastException before any state changes.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateFloatConsumer implements Function1 {
    public final MutableState state;

    public StateFloatConsumer(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        NewsDetailScreenKt.setHeight(
                this.state,
                (java.lang.Float) p0
        );
        return Unit.INSTANCE;
    }
}
