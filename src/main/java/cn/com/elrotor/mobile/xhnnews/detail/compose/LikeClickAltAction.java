/*
 * Zero-argument callback with the same body as LikeClickAction: each call runs onLikeClick on the
 * held view model and returns Unit.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LikeClickAltAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public LikeClickAltAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onLikeClick();
        return Unit.INSTANCE;
    }
}
