/*
 * Kotlin one-argument callback that passes its Boolean argument, together with the MutableState
 * captured at construction, to VideoPlayerStandardInlineControlsKt.setControlsVisible.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InlineControlsVisibilityHandler implements Function1 {
    public final MutableState visibleState;

    public InlineControlsVisibilityHandler(MutableState mutableState) {
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object p0) {
        // A non-Boolean argument fails the cast with ClassCastException.
        VideoPlayerStandardInlineControlsKt.setControlsVisible(this.visibleState, (Boolean) p0);
        return Unit.INSTANCE;
    }
}
