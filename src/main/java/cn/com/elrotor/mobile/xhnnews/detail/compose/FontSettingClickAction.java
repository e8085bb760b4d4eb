/*
 * Zero-argument callback for the font setting control: each call runs onFontSettingClick on the
 * held view model and returns Unit for Kotlin callers.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FontSettingClickAction implements Function0 {
    public final NewsDetailComposeViewModel viewModel;

    public FontSettingClickAction(NewsDetailComposeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onFontSettingClick();
        return Unit.INSTANCE;
    }
}
