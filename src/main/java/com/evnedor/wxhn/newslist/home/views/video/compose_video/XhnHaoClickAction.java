/*
 * Binds a VideoViewModel into a no-argument callback. Each invoke forwards to that view model's
 * onXhnHaoClicked and returns Unit, so the view model must be non-null by then.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class XhnHaoClickAction implements Function0<Unit> {
    public final VideoViewModel videoViewModel;

    public XhnHaoClickAction(VideoViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    @Override
    public final Unit invoke() {
        this.videoViewModel.onXhnHaoClicked();
        return Unit.INSTANCE;
    }
}
