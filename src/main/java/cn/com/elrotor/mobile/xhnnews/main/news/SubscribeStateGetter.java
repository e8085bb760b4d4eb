/*
 * Reads model.subscribeState on every invoke rather than once at construction. A caller holding
 * this Function0 therefore gets the value current at call time.
 */
package cn.com.elrotor.mobile.xhnnews.main.news;

import kotlin.jvm.functions.Function0;

public final class SubscribeStateGetter implements Function0 {
    public final NewsSubscribeComposableModel model;

    public SubscribeStateGetter(NewsSubscribeComposableModel newsSubscribeComposableModel) {
        this.model = newsSubscribeComposableModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.model.subscribeState.getValue();
    }
}
