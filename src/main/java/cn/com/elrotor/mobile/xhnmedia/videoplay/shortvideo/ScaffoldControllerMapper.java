/*
 * Adapts ComposeShortVideoPlaybackScaffoldKt.ignoreController to Function1: the argument is cast
 * to VideoPlayerController and the helper's result is returned unchanged, while any other type
 * throws ClassCastException.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController;

import kotlin.jvm.functions.Function1;

public final class ScaffoldControllerMapper implements Function1 {
    public ScaffoldControllerMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ComposeShortVideoPlaybackScaffoldKt.ignoreController((VideoPlayerController) obj);
    }

    public ScaffoldControllerMapper(int i) {
    }
}
