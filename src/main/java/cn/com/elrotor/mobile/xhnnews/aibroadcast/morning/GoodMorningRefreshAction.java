/*
 * Zero-argument Kotlin callback holding one GoodMorningBroadcastComposableModel: invoking it calls
 * refresh on that model and returns Unit.INSTANCE, so it fits any () -> Unit slot.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.morning;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoodMorningRefreshAction implements Function0 {

    public final GoodMorningBroadcastComposableModel model;

    public GoodMorningRefreshAction(GoodMorningBroadcastComposableModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.refresh();
        return Unit.INSTANCE;
    }
}
