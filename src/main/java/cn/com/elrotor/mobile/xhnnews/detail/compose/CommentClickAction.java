/*
 * Zero-argument callback for the comment control: each call runs onCommentClick on the held view
 * model and returns Unit for Kotlin callers.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentClickAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public CommentClickAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onCommentClick();
        return Unit.INSTANCE;
    }
}
