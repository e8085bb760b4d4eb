/*
 * Function1 that passes its argument, uncast, to BottomSheetStateKt.restoreState and returns that
 * call's result unchanged.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet;

import kotlin.jvm.functions.Function1;

public final class BottomSheetStateMapper implements Function1 {
    public BottomSheetStateMapper() {}

    @Override
    public final Object invoke(Object entryBottomSheetState) {
        return BottomSheetStateKt.restoreState(entryBottomSheetState);
    }

    public BottomSheetStateMapper(int i) {}
}
