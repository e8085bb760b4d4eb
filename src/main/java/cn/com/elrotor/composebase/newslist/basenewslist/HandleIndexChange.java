/*
 * Exposes the view model as a two-argument Kotlin function that passes the first visible index and
 * visible item count to handleIndexChange, then returns Unit.
 */
package cn.com.elrotor.composebase.newslist.basenewslist;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HandleIndexChange implements Function2 {
    public final BaseNewsListViewModel viewModel;

    public HandleIndexChange(BaseNewsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object firstVisibleIndex, Object visibleCount) {
        // Both arguments are cast to Integer, so a caller passing any other type gets a
        // ClassCastException.
        viewModel.handleIndexChange((Integer) firstVisibleIndex, (Integer) visibleCount);
        return Unit.INSTANCE;
    }
}
