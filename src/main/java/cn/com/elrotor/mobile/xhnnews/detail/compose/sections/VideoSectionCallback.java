/*
 * Casts its argument to a Function0 and returns NewsDetailVideoSectionKt.handleVideoCallback's
 * result for it, so that method can be used as a Function1.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VideoSectionCallback implements Function1 {
    public VideoSectionCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        return NewsDetailVideoSectionKt.handleVideoCallback((Function0) obj);
    }

    public VideoSectionCallback(int marker) {
    }
}
