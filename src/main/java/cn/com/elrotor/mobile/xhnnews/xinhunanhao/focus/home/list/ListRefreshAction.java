/*
 * Calls refresh on the held focus list view model and returns Unit. It behaves the same as
 * ListPullRefreshAction.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListRefreshAction implements Function0 {
    public final XinHuNanHaoFocusListViewModel viewModel;

    public ListRefreshAction(XinHuNanHaoFocusListViewModel xinHuNanHaoFocusListViewModel) {
        this.viewModel = xinHuNanHaoFocusListViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
