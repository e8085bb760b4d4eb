/*
 * One-argument callback that unboxes its Float argument and discards it. A null argument throws
 * NullPointerException, and a non-Float argument throws ClassCastException.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatValueConsumer implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ((java.lang.Float) p0).floatValue();
        return Unit.INSTANCE;
    }
}
