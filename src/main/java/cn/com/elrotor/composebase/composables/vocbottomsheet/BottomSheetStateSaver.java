/*
 * Function2 that casts its arguments to SaverScope and BottomSheetState, passes them to
 * BottomSheetStateKt.saveState and returns its result; wrong types throw ClassCastException.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class BottomSheetStateSaver implements Function2 {
    public BottomSheetStateSaver() {}

    @Override
    public final Object invoke(Object savedScope, Object bottomSheetState) {
        return BottomSheetStateKt.saveState((SaverScope) savedScope, (BottomSheetState) bottomSheetState);
    }

    public BottomSheetStateSaver(int i) {}
}
