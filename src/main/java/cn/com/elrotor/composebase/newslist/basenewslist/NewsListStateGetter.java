/*
 * A Kotlin supplier that reads the view model's viewState field on each call, so it returns
 * whatever the field holds at that moment.
 */
package cn.com.elrotor.composebase.newslist.basenewslist;

import kotlin.jvm.functions.Function0;

public final class NewsListStateGetter implements Function0 {
    public final BaseNewsListViewModel viewModel;

    public NewsListStateGetter(BaseNewsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return viewModel.viewState;
    }
}
