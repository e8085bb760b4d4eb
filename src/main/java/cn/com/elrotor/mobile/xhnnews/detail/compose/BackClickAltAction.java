/*
 * Zero-argument callback with the same body as BackClickAction: each call runs onBackClick on the
 * held view model and returns Unit.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickAltAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public BackClickAltAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onBackClick();
        return Unit.INSTANCE;
    }
}
