/*
 * Kotlin function object that unboxes an Integer and returns twice its value boxed: 5 gives 10,
 * and overflow wraps.
 */
package cn.com.elrotor.composebase.composables;

import kotlin.jvm.functions.Function1;

public final class IntDoubler implements Function1 {
    public IntDoubler() {}

    @Override
    public final Object invoke(Object number) {
        return Integer.valueOf(((Integer) number).intValue() * 2);
    }

    public IntDoubler(int i) {}
}
