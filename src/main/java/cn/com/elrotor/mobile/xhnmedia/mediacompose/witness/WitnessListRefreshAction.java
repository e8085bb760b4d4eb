/*
 * Function0 callback that calls refresh() on the captured WitnessListViewModel each time it runs
 * and returns Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.list.WitnessListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 调用 WitnessListViewModel.refresh() 的回调。
 */
public final class WitnessListRefreshAction implements Function0 {

    /**
     * Set once in the constructor; the same view model receives every refresh call.
     */
    public final WitnessListViewModel viewModel;

    public WitnessListRefreshAction(WitnessListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Any exception from refresh() propagates to whoever invoked the callback.
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
