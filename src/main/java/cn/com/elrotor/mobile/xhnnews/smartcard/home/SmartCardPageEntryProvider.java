/*
 * Kotlin no-argument function that reads the view model's viewState field on every call, so
 * callers see its value at that moment.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home;

public final class SmartCardPageEntryProvider implements kotlin.jvm.functions.Function0 {
    public final SmartCardPageViewModel viewModel;
    public SmartCardPageEntryProvider(SmartCardPageViewModel viewModel) { this.viewModel = viewModel; }
    @Override
    public final Object invoke() {
        return this.viewModel.viewState;
    }
}
