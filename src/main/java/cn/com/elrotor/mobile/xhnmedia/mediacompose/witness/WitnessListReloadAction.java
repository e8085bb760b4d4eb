/*
 * Function0 that calls refresh() on its captured WitnessListViewModel and returns Unit; its invoke
 * body matches WitnessListRefreshAction.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.list.WitnessListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 调用 viewModel.refresh() 重新加载数据。
 */
public final class WitnessListReloadAction implements Function0 {

    /**
     * Set once in the constructor and never replaced.
     */
    public final WitnessListViewModel viewModel;

    public WitnessListReloadAction(WitnessListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Same call as WitnessListRefreshAction, so the two actions are interchangeable in effect.
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
