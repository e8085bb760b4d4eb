/*
 * Zero-argument Kotlin callback for the hot-list model. Invoking it makes the same refresh call as
 * Hot24HourRefreshAction and returns Unit.INSTANCE.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Hot24HourReloadAction implements Function0 {

    public final Hot24HourBroadcastComposableModel model;

    public Hot24HourReloadAction(Hot24HourBroadcastComposableModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.refresh();
        return Unit.INSTANCE;
    }
}
