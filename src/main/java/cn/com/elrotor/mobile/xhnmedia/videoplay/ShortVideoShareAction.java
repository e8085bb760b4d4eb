/*
 * Function0 that captures a VideoViewModel, a Context and a MutableState and, on each invoke,
 * calls ShortVideoPageSharedHelpersKt.showCommentDialog with them, returning Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 捕获 videoViewModel、context 与 visibleState,调用 showCommentDialog。
 */
public final class ShortVideoShareAction implements Function0 {

    /**
     * All three fields are set once and reused on every invoke.
     */
    public final VideoViewModel videoViewModel;
    public final Context context;
    public final MutableState visibleState;

    public ShortVideoShareAction(VideoViewModel videoViewModel, Context context, MutableState visibleState) {
        this.videoViewModel = videoViewModel;
        this.context = context;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Arguments go in view model, context, state order, unlike openDetailVideo, which takes
        // the context first.
        ShortVideoPageSharedHelpersKt.showCommentDialog(this.videoViewModel, this.context, this.visibleState);
        return Unit.INSTANCE;
    }
}
