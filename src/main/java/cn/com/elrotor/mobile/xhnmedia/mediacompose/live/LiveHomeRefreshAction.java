/*
 * Adapts the live home view model's refresh call to a no-argument Kotlin function returning Unit.
 * It can be passed as a callback that reloads the live list.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model.LiveHomeComposeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveHomeRefreshAction implements Function0 {
    public final LiveHomeComposeViewModel model;

    public LiveHomeRefreshAction(LiveHomeComposeViewModel liveHomeComposeViewModel) {
        this.model = liveHomeComposeViewModel;
    }

    public final Object invoke() {
        this.model.refresh();
        return Unit.INSTANCE;
    }
}
