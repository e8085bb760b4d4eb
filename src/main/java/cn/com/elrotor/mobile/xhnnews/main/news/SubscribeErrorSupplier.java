/*
 * A no-argument Function0 whose invoke returns
 * NewsIndicatorComposableKt$SubscribeErrorComposable$1$1$1.createInitialValue(). The value is
 * produced only when invoke is called, not at construction.
 */
package cn.com.elrotor.mobile.xhnnews.main.news;

import kotlin.jvm.functions.Function0;

public final class SubscribeErrorSupplier implements Function0 {
    public SubscribeErrorSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NewsIndicatorComposableKt$SubscribeErrorComposable$1$1$1.createInitialValue();
    }

    public SubscribeErrorSupplier(int ignored) {
    }
}
