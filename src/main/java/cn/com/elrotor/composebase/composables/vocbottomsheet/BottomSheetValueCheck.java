/*
 * Function1 that casts its argument to BottomSheetValue, passes it to
 * BottomSheetStateKt.onSheetValueChange and returns Boolean.TRUE for every value.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet;

import kotlin.jvm.functions.Function1;

public final class BottomSheetValueCheck implements Function1 {
    public BottomSheetValueCheck() {}

    @Override
    public final Object invoke(Object value) {
        BottomSheetStateKt.onSheetValueChange((BottomSheetValue) value);
        return Boolean.TRUE;
    }

    public BottomSheetValueCheck(int i) {}
}
