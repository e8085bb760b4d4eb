/*
 * A no-argument Kotlin function that tells the common list view model to load its next page each
 * time it is invoked, then returns Unit.
 */
package cn.com.elrotor.composebase.newslist.commonlist;

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadNextPageAction implements Function0 {
    public final MvvmBaseComposableModel viewModel;

    public LoadNextPageAction(MvvmBaseComposableModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loadNextPage();
        return Unit.INSTANCE;
    }
}
