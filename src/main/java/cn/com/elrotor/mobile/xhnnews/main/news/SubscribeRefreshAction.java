/*
 * Wraps the model's refresh method as a no-argument Function0. Each invoke calls refresh on the
 * NewsSubscribeComposableModel given at construction and returns Unit.
 */
package cn.com.elrotor.mobile.xhnnews.main.news;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeRefreshAction implements Function0 {
    public final NewsSubscribeComposableModel model;

    public SubscribeRefreshAction(NewsSubscribeComposableModel newsSubscribeComposableModel) {
        this.model = newsSubscribeComposableModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.model.refresh();
        return Unit.INSTANCE;
    }
}
