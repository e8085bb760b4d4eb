/*
 * Adapts JiaoYuHaoSearchActivity.lazyListContent to a Kotlin one-argument function. The argument
 * must be a LazyListScope, or the cast throws.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class HomeSearchLazyListBuilder implements Function1 {
    public HomeSearchLazyListBuilder() {}

    @Override
    public final Object invoke(Object obj) {
        return JiaoYuHaoSearchActivity.lazyListContent((LazyListScope) obj);
    }

    public HomeSearchLazyListBuilder(int i) {}
}
