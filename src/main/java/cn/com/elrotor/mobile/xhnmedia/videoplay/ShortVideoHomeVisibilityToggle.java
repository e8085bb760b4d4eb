/*
 * Function1 that receives a Boolean and passes it with its captured MutableState to
 * ShortVideoHomeComposableKt.updateStateFlag, returning Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 把传入的 Boolean 写入 visibleState。
 */
public final class ShortVideoHomeVisibilityToggle implements Function1 {

    /**
     * The same state object is updated on every invoke.
     */
    public final MutableState visibleState;

    public ShortVideoHomeVisibilityToggle(MutableState visibleState) {
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast throws ClassCastException for a non-Boolean; a null argument passes the cast
        // and reaches updateStateFlag as null.
        ShortVideoHomeComposableKt.updateStateFlag(this.visibleState, (Boolean) p1);
        return Unit.INSTANCE;
    }
}
