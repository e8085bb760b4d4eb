/*
 * Zero-argument function that reads the held model's viewState field at each invocation, so
 * callers see the current state rather than a value fixed at construction.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour;

import kotlin.jvm.functions.Function0;

public final class Hot24HourStateGetter implements Function0 {

    public final Hot24HourBroadcastComposableModel model;

    public Hot24HourStateGetter(Hot24HourBroadcastComposableModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return model.viewState;
    }
}
