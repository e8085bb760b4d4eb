/*
 * Zero-argument Kotlin callback bound to one Hot24HourBroadcastComposableModel: each invocation
 * calls its refresh method, then returns Unit.INSTANCE as the no-result value.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Hot24HourRefreshAction implements Function0 {

    public final Hot24HourBroadcastComposableModel model;

    public Hot24HourRefreshAction(Hot24HourBroadcastComposableModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.refresh();
        return Unit.INSTANCE;
    }
}
