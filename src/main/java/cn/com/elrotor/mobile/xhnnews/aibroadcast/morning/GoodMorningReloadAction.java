/*
 * Zero-argument callback for the morning-news model. Invoking it makes the same refresh call as
 * GoodMorningRefreshAction and returns Unit.INSTANCE.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.morning;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoodMorningReloadAction implements Function0 {

    public final GoodMorningBroadcastComposableModel model;

    public GoodMorningReloadAction(GoodMorningBroadcastComposableModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.refresh();
        return Unit.INSTANCE;
    }
}
