/*
 * A no-argument Kotlin function that triggers refresh on the common list view model on every call
 * and returns Unit, the value Kotlin callers expect.
 */
package cn.com.elrotor.composebase.newslist.commonlist;

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCommonListAction implements Function0 {
    public final MvvmBaseComposableModel viewModel;

    public RefreshCommonListAction(MvvmBaseComposableModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
