/*
 * Retry callback for the news list; it makes the same refresh call on the view model as a normal
 * refresh and returns Unit.
 */
package cn.com.elrotor.composebase.newslist.basenewslist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryRefreshAction implements Function0 {
    public final BaseNewsListViewModel viewModel;

    public RetryRefreshAction(BaseNewsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
