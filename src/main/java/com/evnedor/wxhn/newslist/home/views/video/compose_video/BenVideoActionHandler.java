/*
 * Wraps a VideoViewModel as a no-argument Kotlin callback. Each invoke passes that view model to
 * BenVideoComposableKt.closeBenVideo and returns Unit.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BenVideoActionHandler implements Function0<Unit> {
    public final VideoViewModel videoViewModel;

    public BenVideoActionHandler(VideoViewModel viewModel) {
        this.videoViewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        BenVideoComposableKt.closeBenVideo(this.videoViewModel);
        return Unit.INSTANCE;
    }
}
