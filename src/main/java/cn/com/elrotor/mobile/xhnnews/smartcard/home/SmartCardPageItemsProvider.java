package cn.com.elrotor.mobile.xhnnews.smartcard.home;

public final class SmartCardPageItemsProvider implements kotlin.jvm.functions.Function0 {
    public final SmartCardPageViewModel viewModel;
    public SmartCardPageItemsProvider(SmartCardPageViewModel viewModel) { this.viewModel = viewModel; }
    @Override
    public final Object invoke() {
        // Calls toList on dataList at each invocation rather than holding the list.
        return this.viewModel.dataList.toList();
    }
}
