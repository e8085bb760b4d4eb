/*
 * Callback that casts its argument to Integer and passes it, with the held MutableIntState, to
 * setScrollPosition. It has the same shape as IntStateConsumer but goes through a different
 * setter, so the two are not interchangeable.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollPositionConsumer implements Function1 {
    public final MutableIntState intState;

    public ScrollPositionConsumer(MutableIntState intState) {
        this.intState = intState;
    }

    @Override
    public final Object invoke(Object p0) {
        NewsDetailScreenKt.setScrollPosition(
                this.intState,
                (java.lang.Integer) p0
        );
        return Unit.INSTANCE;
    }
}
