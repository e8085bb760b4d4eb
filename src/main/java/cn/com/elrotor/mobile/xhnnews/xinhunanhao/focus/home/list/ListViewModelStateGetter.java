/*
 * Returns the focus list view model's state field on each invoke. The field is read when called,
 * not copied at construction.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.list;

import kotlin.jvm.functions.Function0;

public final class ListViewModelStateGetter implements Function0 {
    public final XinHuNanHaoFocusListViewModel viewModel;

    public ListViewModelStateGetter(XinHuNanHaoFocusListViewModel xinHuNanHaoFocusListViewModel) {
        this.viewModel = xinHuNanHaoFocusListViewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.state;
    }
}
