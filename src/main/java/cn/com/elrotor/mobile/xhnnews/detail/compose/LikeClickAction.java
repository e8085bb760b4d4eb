/*
 * Zero-argument callback for the like control: each call runs onLikeClick on the held view model
 * and returns Unit for Kotlin callers.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LikeClickAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public LikeClickAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onLikeClick();
        return Unit.INSTANCE;
    }
}
