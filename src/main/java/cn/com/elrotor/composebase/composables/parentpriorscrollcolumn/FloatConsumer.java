/*
 * Kotlin function that unboxes a Float argument, discards it and returns Unit. Any other type
 * throws ClassCastException, and null throws NullPointerException.
 */
package cn.com.elrotor.composebase.composables.parentpriorscrollcolumn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatConsumer implements Function1 {
    public FloatConsumer() {}

    @Override
    public final Object invoke(Object value) {
        ((Float) value).floatValue();
        return Unit.INSTANCE;
    }

    public FloatConsumer(int i) {}
}
