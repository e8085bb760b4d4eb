/*
 * Function1 size-change callback. It forwards each new size to BottomSheetKt.onSheetSizeChanged
 * together with the sheet state, coroutine scope, density, pixel peek height and offset Animatable
 * captured at construction, and returns that call's result.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetOffsetUpdater implements Function1 {

    public final BottomSheetState sheetState;
    public final CoroutineScope coroutineScope;
    public final Density density;
    /**
     * Already in pixels, so it is forwarded without any density conversion.
     */
    public final float peekHeightPx;
    /**
     * The same Animatable instance goes to every onSheetSizeChanged call, so size changes keep
     * acting on one offset animation.
     */
    public final Animatable offsetAnimatable;

    public BottomSheetOffsetUpdater(BottomSheetState sheetState,
            CoroutineScope coroutineScope, Density density, float peekHeightPx,
            Animatable offsetAnimatable) {
        this.sheetState = sheetState;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.peekHeightPx = peekHeightPx;
        this.offsetAnimatable = offsetAnimatable;
    }

    @Override
    public final Object invoke(Object size) {
        // The argument must be a boxed IntSize, and only its packed value is forwarded.
        return BottomSheetKt.onSheetSizeChanged(sheetState, coroutineScope, density,
                peekHeightPx, offsetAnimatable, ((IntSize) size).getPackedValue());
    }
}
