/*
 * Function1 that casts its argument to Integer and returns
 * ComposeShortVideoPlaybackScaffoldKt.ignoreCount's result for it; a non-Integer argument throws
 * ClassCastException.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import kotlin.jvm.functions.Function1;

public final class ScaffoldIntegerAction implements Function1 {
    public ScaffoldIntegerAction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposeShortVideoPlaybackScaffoldKt.ignoreCount((Integer) obj);
    }

    public ScaffoldIntegerAction(int i) {
    }
}
