/*
 * A Kotlin one-argument function that casts its argument to LazyListScope and returns the result
 * of lazyListContent. Any other argument type throws ClassCastException.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class HomeLazyListScopeBuilder implements Function1 {
    public HomeLazyListScopeBuilder() {}

    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$JiaoYuHaoSearchActivityKt$3.lazyListContent((LazyListScope) obj);
    }

    public HomeLazyListScopeBuilder(int i) {}
}
