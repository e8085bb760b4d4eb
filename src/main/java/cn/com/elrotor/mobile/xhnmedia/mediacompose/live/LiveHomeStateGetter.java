/*
 * Reads the live home view model's state field on every invocation, so the caller gets the current
 * value rather than one captured at construction.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model.LiveHomeComposeViewModel;

import kotlin.jvm.functions.Function0;

public final class LiveHomeStateGetter implements Function0 {
    public final LiveHomeComposeViewModel model;

    public LiveHomeStateGetter(LiveHomeComposeViewModel liveHomeComposeViewModel) {
        this.model = liveHomeComposeViewModel;
    }

    public final Object invoke() {
        return this.model.state;
    }
}
