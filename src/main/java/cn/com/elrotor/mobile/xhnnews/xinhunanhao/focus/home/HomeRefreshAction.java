/*
 * Binds a home view model to a Kotlin no-argument callback that triggers refresh.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeRefreshAction implements Function0 {
    public final XinHuNanHaoFocusHomeViewModel viewModel;

    public HomeRefreshAction(XinHuNanHaoFocusHomeViewModel xinHuNanHaoFocusHomeViewModel) {
        this.viewModel = xinHuNanHaoFocusHomeViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.refresh();
        // Unit is returned because Function0 must yield an Object, even for actions run only for
        // their effect.
        return Unit.INSTANCE;
    }
}
