/*
 * Exposes LiveHomeComposableKt.footerSpan as a Function1 that takes the grid's span scope, for use
 * as a lazy-grid span callback.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.jvm.functions.Function1;

public final class LiveHomeFooterSpanFunction implements Function1 {
    public LiveHomeFooterSpanFunction() {
    }

    public final Object invoke(Object obj) {
        return LiveHomeComposableKt.footerSpan((LazyGridItemSpanScope) obj);
    }
}
