/*
 * Function0 that returns the viewState field of its captured ShortVideoHomeViewModel each time it
 * is invoked.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import cn.com.elrotor.mobile.xhnmedia.videoplay.model.ShortVideoHomeViewModel;

import kotlin.jvm.functions.Function0;

/**
 * 返回 ShortVideoHomeViewModel 的 viewState。
 */
public final class ShortVideoHomeStateGetter implements Function0 {

    public final ShortVideoHomeViewModel viewModel;

    public ShortVideoHomeStateGetter(ShortVideoHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Read afresh each invoke, so a reassigned viewState is seen by the next call.
        return viewModel.viewState;
    }
}
