/*
 * Function1 that casts its argument to VideoViewModel and returns whatever
 * ShortVideoListAppendHelpersKt.passThroughViewModel gives back for it; other types throw
 * ClassCastException.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.jvm.functions.Function1;

public final class VideoModelMapper implements Function1 {
    public VideoModelMapper() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ShortVideoListAppendHelpersKt.passThroughViewModel((VideoViewModel) obj);
    }

    public VideoModelMapper(int i) {
    }
}
