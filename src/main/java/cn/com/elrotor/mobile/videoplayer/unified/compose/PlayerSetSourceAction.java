/*
 * Kotlin no-argument callback holding a player and a source from its constructor; each invoke
 * hands that same source to that player's setSource and returns Unit.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose;

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource;
import cn.com.elrotor.mobile.videoplayer.unified.core.DefaultVideoPlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerSetSourceAction implements Function0 {
    public final DefaultVideoPlayerState player;
    public final VideoSource source;

    public PlayerSetSourceAction(DefaultVideoPlayerState defaultVideoPlayerState, VideoSource videoSource) {
        this.player = defaultVideoPlayerState;
        this.source = videoSource;
    }

    @Override
    public final Object invoke() {
        // Nothing happens at construction; the source is applied each time invoke runs.
        this.player.setSource(this.source);
        return Unit.INSTANCE;
    }
}
