/*
 * Zero-argument callback with the same body as RetryClickAction: each call runs onRetryClick on
 * the held view model and returns Unit.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryClickAltAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public RetryClickAltAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onRetryClick();
        return Unit.INSTANCE;
    }
}
