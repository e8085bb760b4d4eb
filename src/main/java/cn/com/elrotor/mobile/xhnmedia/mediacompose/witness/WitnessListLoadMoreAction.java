/*
 * Function0 callback that calls loadNextPage() on the WitnessListViewModel it captured, once per
 * invoke, and returns Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.list.WitnessListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 调用 viewModel.loadNextPage() 加载下一页。
 */
public final class WitnessListLoadMoreAction implements Function0 {

    /**
     * Set once in the constructor; each invoke acts on this same view model instance.
     */
    public final WitnessListViewModel viewModel;

    public WitnessListLoadMoreAction(WitnessListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Invoking the action twice calls loadNextPage() twice, since there is no guard here.
        viewModel.loadNextPage();
        return Unit.INSTANCE;
    }
}
