/*
 * Refresh callback for the common list that calls refresh on the view model each time it runs and
 * returns Unit for Kotlin callers.
 */
package cn.com.elrotor.composebase.newslist.commonlist;

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshCommonListCallback implements Function0 {
    public final MvvmBaseComposableModel viewModel;

    public RefreshCommonListCallback(MvvmBaseComposableModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
