/*
 * Adapts the live home view model's refresh call to a no-argument retry callback. Retrying
 * therefore performs the same reload as an ordinary refresh and returns Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model.LiveHomeComposeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveHomeRetryRefreshAction implements Function0 {
    public final LiveHomeComposeViewModel model;

    public LiveHomeRetryRefreshAction(LiveHomeComposeViewModel liveHomeComposeViewModel) {
        this.model = liveHomeComposeViewModel;
    }

    public final Object invoke() {
        this.model.refresh();
        return Unit.INSTANCE;
    }
}
