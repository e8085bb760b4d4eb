/*
 * A no-argument Kotlin function that asks the news list view model to refresh on every call and
 * returns Unit.
 */
package cn.com.elrotor.composebase.newslist.basenewslist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshNewsListAction implements Function0 {
    public final BaseNewsListViewModel viewModel;

    public RefreshNewsListAction(BaseNewsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
