/*
 * Function1 that passes its argument, cast to BottomSheetValue, to BottomSheetState.onValueChange
 * and returns Boolean.TRUE for every value.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet;

import kotlin.jvm.functions.Function1;

public final class BottomSheetStateConsumer implements Function1 {
    public BottomSheetStateConsumer() {}

    @Override
    public final Object invoke(Object bottomSheetValue) {
        BottomSheetState.onValueChange((BottomSheetValue) bottomSheetValue);
        return Boolean.TRUE;
    }

    public BottomSheetStateConsumer(int i) {}
}
