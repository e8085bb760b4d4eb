/*
 * One-argument function for a lazy grid's span callback: it casts its argument to
 * LazyGridItemSpanScope and returns the result of
 * GoodMorningBroadcastComposableKt$GoodMorningBroadcastComposable$1$3$2.itemSpan; any other
 * argument type throws ClassCastException.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.morning;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.jvm.functions.Function1;

public final class GoodMorningSpanSizeProvider implements Function1 {

    public GoodMorningSpanSizeProvider() {}

    @Override
    public final Object invoke(Object obj) {
        return GoodMorningBroadcastComposableKt$GoodMorningBroadcastComposable$1$3$2.itemSpan((LazyGridItemSpanScope) obj);
    }

    /**
     * The int argument is ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public GoodMorningSpanSizeProvider(int i) {}
}
