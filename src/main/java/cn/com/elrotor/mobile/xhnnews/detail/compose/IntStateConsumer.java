/*
 * Callback that casts its argument to Integer and passes it, with the held MutableIntState, to
 * setIntState. This lets a composable update shared integer state from a lambda.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateConsumer implements Function1 {
    public final MutableIntState intState;

    public IntStateConsumer(MutableIntState intState) {
        this.intState = intState;
    }

    @Override
    public final Object invoke(Object p0) {
        NewsDetailScreenKt.setIntState(
                this.intState,
                (java.lang.Integer) p0
        );
        return Unit.INSTANCE;
    }
}
