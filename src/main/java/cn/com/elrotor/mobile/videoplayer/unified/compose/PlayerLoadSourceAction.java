/*
 * No-argument callback that sets the captured VideoSource on the captured DefaultVideoPlayerState;
 * both are fixed at construction, so each invocation applies the same source to the same player.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose;

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource;
import cn.com.elrotor.mobile.videoplayer.unified.core.DefaultVideoPlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerLoadSourceAction implements Function0 {
    public final DefaultVideoPlayerState player;
    public final VideoSource source;

    public PlayerLoadSourceAction(DefaultVideoPlayerState defaultVideoPlayerState, VideoSource videoSource) {
        this.player = defaultVideoPlayerState;
        this.source = videoSource;
    }

    @Override
    public final Object invoke() {
        // Runs only when invoke is called, not when the action is built.
        this.player.setSource(this.source);
        return Unit.INSTANCE;
    }
}
