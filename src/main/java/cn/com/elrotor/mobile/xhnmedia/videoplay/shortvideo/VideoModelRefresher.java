/*
 * Function1 that casts its argument to VideoViewModel, calls
 * ComposeShortVideoPlaybackScaffoldKt.passThroughViewModel on it, drops that call's result and
 * returns the same argument object.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.jvm.functions.Function1;

public final class VideoModelRefresher implements Function1 {
    public VideoModelRefresher() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        VideoViewModel it = (VideoViewModel) obj;
        ComposeShortVideoPlaybackScaffoldKt.passThroughViewModel(it);
        return it;
    }

    public VideoModelRefresher(int i) {
    }
}
