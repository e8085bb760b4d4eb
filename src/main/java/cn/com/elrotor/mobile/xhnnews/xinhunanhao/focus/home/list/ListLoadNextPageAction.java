/*
 * Turns loadNextPage on a focus list view model into a Kotlin no-argument callback that returns
 * Unit after the call.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListLoadNextPageAction implements Function0 {
    public final XinHuNanHaoFocusListViewModel viewModel;

    public ListLoadNextPageAction(XinHuNanHaoFocusListViewModel xinHuNanHaoFocusListViewModel) {
        this.viewModel = xinHuNanHaoFocusListViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loadNextPage();
        return Unit.INSTANCE;
    }
}
