/*
 * Function0 that captures a Context and a VideoViewModel and, on each invoke, calls
 * ShortVideoPageSharedHelpersKt.openDetailVideo with them and returns Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import android.content.Context;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 捕获 context 与 videoViewModel,invoke 时调用 openDetailVideo。
 */
public final class ShortVideoOpenAction implements Function0 {

    /**
     * Both fields are set once; every invoke opens the detail for the same video with the same
     * context.
     */
    public final Context context;
    public final VideoViewModel videoViewModel;

    public ShortVideoOpenAction(Context context, VideoViewModel videoViewModel) {
        this.context = context;
        this.videoViewModel = videoViewModel;
    }

    @Override
    public final Object invoke() {
        // Context is passed first here, while ShortVideoShareAction passes the view model first to
        // its helper.
        ShortVideoPageSharedHelpersKt.openDetailVideo(this.context, this.videoViewModel);
        return Unit.INSTANCE;
    }
}
