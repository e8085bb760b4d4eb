/*
 * Zero-argument Kotlin callback that forwards to the held view model's onBackClick and returns
 * Unit, so a Compose screen can bind its back control to it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public BackClickAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onBackClick();
        return Unit.INSTANCE;
    }
}
