/*
 * Zero-argument callback for the collect control: each call runs onCollectClick on the held view
 * model and returns Unit for Kotlin callers.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CollectClickAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public CollectClickAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onCollectClick();
        return Unit.INSTANCE;
    }
}
