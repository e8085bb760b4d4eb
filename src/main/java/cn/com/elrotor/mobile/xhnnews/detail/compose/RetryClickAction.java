/*
 * Zero-argument callback for the retry control: each call runs onRetryClick on the held view model
 * and returns Unit for Kotlin callers.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryClickAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public RetryClickAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onRetryClick();
        return Unit.INSTANCE;
    }
}
