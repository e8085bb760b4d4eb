/*
 * Function0 that returns the viewState field of its captured WitnessListViewModel whenever it is
 * invoked.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.list.WitnessListViewModel;

import kotlin.jvm.functions.Function0;

/**
 * 返回 WitnessListViewModel 的 viewState。
 */
public final class WitnessListStateGetter implements Function0 {

    public final WitnessListViewModel viewModel;

    public WitnessListStateGetter(WitnessListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Read afresh on each invoke, so a reassigned viewState is seen by the next call.
        return viewModel.viewState;
    }
}
