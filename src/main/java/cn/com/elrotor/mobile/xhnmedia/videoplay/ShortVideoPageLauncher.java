/*
 * Wraps a Context and one VideoViewModel in a no-argument Kotlin callback; invoking it hands both
 * to ShortVideoPageSharedHelpersKt.openVideoItem.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import android.content.Context;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that opens the given video item in the short video page.
 */
public final class ShortVideoPageLauncher implements Function0 {
    public final Context context;
    public final VideoViewModel viewModel;

    public ShortVideoPageLauncher(Context context, VideoViewModel videoViewModel) {
        this.context = context;
        this.viewModel = videoViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ShortVideoPageSharedHelpersKt.openVideoItem(this.context, this.viewModel);
        // Function0 must return an object, so Unit.INSTANCE is returned as the empty result once
        // the open call has run.
        return Unit.INSTANCE;
    }
}
