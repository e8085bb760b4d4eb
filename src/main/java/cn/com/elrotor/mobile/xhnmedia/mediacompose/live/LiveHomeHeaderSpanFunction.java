/*
 * Exposes LiveHomeComposableKt.headerSpan as a Function1 that takes the grid's span scope, for use
 * as a lazy-grid span callback.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.jvm.functions.Function1;

public final class LiveHomeHeaderSpanFunction implements Function1 {
    public LiveHomeHeaderSpanFunction() {
    }

    public final Object invoke(Object obj) {
        return LiveHomeComposableKt.headerSpan((LazyGridItemSpanScope) obj);
    }
}
