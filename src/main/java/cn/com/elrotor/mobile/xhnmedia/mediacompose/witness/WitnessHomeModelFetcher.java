/*
 * Function0 that holds one WitnessHomeViewModel and returns its getModel() result each time it is
 * invoked.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.home.WitnessHomeViewModel;

import kotlin.jvm.functions.Function0;

/**
 * 读取 WitnessHomeViewModel 的 model 当前值。
 */
public final class WitnessHomeModelFetcher implements Function0 {

    /**
     * Set once in the constructor, and getModel() is called again on each invoke, so the result is
     * never cached here.
     */
    public final WitnessHomeViewModel viewModel;

    public WitnessHomeModelFetcher(WitnessHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return viewModel.getModel();
    }
}
