/*
 * Zero-argument function that returns the morning model's viewState field as it is at each
 * invocation, not a value captured when the object is built.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.morning;

import kotlin.jvm.functions.Function0;

public final class GoodMorningStateGetter implements Function0 {

    public final GoodMorningBroadcastComposableModel model;

    public GoodMorningStateGetter(GoodMorningBroadcastComposableModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return model.viewState;
    }
}
