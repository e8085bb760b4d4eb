/*
 * Adapts a Kotlin one-argument function for grid item spans by casting the scope and delegating to
 * itemSpan.
 */
package cn.com.elrotor.composebase.newslist.basenewslist;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.jvm.functions.Function1;

public final class GridSpanSelector implements Function1 {
    public GridSpanSelector() {}

    @Override
    public final Object invoke(Object span) {
        return NewsListComposableKt$NewsListComposable$2$3$4$1.itemSpan((LazyGridItemSpanScope) span);
    }
}
