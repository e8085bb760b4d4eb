/*
 * A Kotlin no-argument getter that reads viewModel.model.getData() on every invoke, not once when
 * the getter is built.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home;

import kotlin.jvm.functions.Function0;

public final class HomeViewModelDataGetter implements Function0 {
    public final XinHuNanHaoFocusHomeViewModel viewModel;

    public HomeViewModelDataGetter(XinHuNanHaoFocusHomeViewModel xinHuNanHaoFocusHomeViewModel) {
        this.viewModel = xinHuNanHaoFocusHomeViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.model.getData();
    }
}
