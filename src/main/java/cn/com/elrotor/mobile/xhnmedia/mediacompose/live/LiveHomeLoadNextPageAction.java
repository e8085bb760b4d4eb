/*
 * Adapts the live home view model's loadNextPage to a no-argument Kotlin function returning Unit.
 * It can be passed as the callback to run when more items are needed.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model.LiveHomeComposeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveHomeLoadNextPageAction implements Function0 {
    public final LiveHomeComposeViewModel model;

    public LiveHomeLoadNextPageAction(LiveHomeComposeViewModel liveHomeComposeViewModel) {
        this.model = liveHomeComposeViewModel;
    }

    public final Object invoke() {
        this.model.loadNextPage();
        return Unit.INSTANCE;
    }
}
