/*
 * A Kotlin supplier that reads the common list view model's viewState field on each call, so
 * callers see the value held at the time of the call.
 */
package cn.com.elrotor.composebase.newslist.commonlist;

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel;

import kotlin.jvm.functions.Function0;

public final class CommonListStateGetter implements Function0 {
    public final MvvmBaseComposableModel viewModel;

    public CommonListStateGetter(MvvmBaseComposableModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return viewModel.viewState;
    }
}
