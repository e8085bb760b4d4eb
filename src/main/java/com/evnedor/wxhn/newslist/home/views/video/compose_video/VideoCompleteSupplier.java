/*
 * A raw no-argument callback whose invoke calls VideoCompleteComposableKt.jumpToVideoTab and
 * returns Unit; the int constructor ignores its argument.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoCompleteSupplier implements Function0 {
    public VideoCompleteSupplier() {
    }

    @Override
    public final Object invoke() {
        VideoCompleteComposableKt.jumpToVideoTab();
        return Unit.INSTANCE;
    }

    public VideoCompleteSupplier(int i) {
    }
}
