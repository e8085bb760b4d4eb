/*
 * Kotlin no-argument callback that triggers refresh on the smart card page view model it was built
 * with.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home;

public final class SmartCardPageRefreshAction implements kotlin.jvm.functions.Function0 {
    public final SmartCardPageViewModel viewModel;
    public SmartCardPageRefreshAction(SmartCardPageViewModel viewModel) { this.viewModel = viewModel; }
    @Override
    public final Object invoke() {
        this.viewModel.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
