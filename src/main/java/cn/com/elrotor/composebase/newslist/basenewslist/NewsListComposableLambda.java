/*
 * Captures every argument of the news list composable so the same call can be repeated later with
 * a new Composer and change mask. The constructor stores the values as given, and invoke passes
 * them back, in the same order, to restartNewsListComposable together with the composer and the
 * change flags.
 */
package cn.com.elrotor.composebase.newslist.basenewslist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class NewsListComposableLambda implements Function2 {
    public final float density;
    public final BaseNewsListViewModel viewModel;
    public final NewsListParams params;
    public final State state;
    public final LazyListState listState;
    public final LazyGridState gridState;
    public final boolean enabled;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final Function4 itemContent;
    /**
     * Scroll position values are taken as they were at construction; invoke never recomputes them.
     */
    public final int firstVisibleIndex;
    public final int visibleCount;

    public NewsListComposableLambda(float density, BaseNewsListViewModel viewModel, NewsListParams params, State state, LazyListState listState, LazyGridState gridState, boolean enabled, Function2 headerContent, Function2 footerContent, Function4 itemContent, int firstVisibleIndex, int visibleCount) {
        this.density = density;
        this.viewModel = viewModel;
        this.params = params;
        this.state = state;
        this.listState = listState;
        this.gridState = gridState;
        this.enabled = enabled;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.itemContent = itemContent;
        this.firstVisibleIndex = firstVisibleIndex;
        this.visibleCount = visibleCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The two invoke arguments are cast to Composer and Integer, so arguments of other types
        // throw ClassCastException.
        return NewsListComposableKt.restartNewsListComposable(density, viewModel, params, state, listState, gridState, enabled, headerContent, footerContent, itemContent, firstVisibleIndex, visibleCount, (Composer) composer, (Integer) changed);
    }
}
