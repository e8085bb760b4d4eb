/*
 * Function1 that never reads its argument and returns the boxed Integer 0 on every call.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet;

import kotlin.jvm.functions.Function1;

public final class IntSizeToZero implements Function1 {
    public IntSizeToZero() {}

    @Override
    public final Object invoke(Object value) {
        return 0;
    }

    public IntSizeToZero(int i) {}
}
