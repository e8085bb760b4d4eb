/*
 * Zero-argument callback for the share control: each call runs onShareClick on the held view model
 * and returns Unit for Kotlin callers.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareClickAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public ShareClickAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onShareClick();
        return Unit.INSTANCE;
    }
}
