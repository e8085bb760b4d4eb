/*
 * Returns the home view model's state field each time it is invoked. The field is read at call
 * time, not captured at construction.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home;

import kotlin.jvm.functions.Function0;

public final class HomeViewModelStateGetter implements Function0 {
    public final XinHuNanHaoFocusHomeViewModel viewModel;

    public HomeViewModelStateGetter(XinHuNanHaoFocusHomeViewModel xinHuNanHaoFocusHomeViewModel) {
        this.viewModel = xinHuNanHaoFocusHomeViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.state;
    }
}
