/*
 * Captures a lifecycle owner and seven Compose states for short-video playback so they can run
 * later as a one-argument callback. On invoke the argument is cast to DisposableEffectScope and
 * passed last, after every captured value, to
 * ShortVideoPlaybackLifecycleEffectKt.observePlaybackLifecycle, whose result is returned
 * unchanged; no state is read here.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class ShortVideoLifecycleEffect implements Function1 {
    public final LifecycleOwner lifecycleOwner;
    public final State isPlaying;
    public final State isPaused;
    public final State isMuted;
    /**
     * progressState is the only captured holder typed as a writable MutableState; the other six
     * are read-only State.
     */
    public final MutableState progressState;
    public final State isFullscreen;
    public final State currentVideo;
    public final State playerController;

    public ShortVideoLifecycleEffect(LifecycleOwner lifecycleOwner, State isPlaying, State isPaused, State isMuted, MutableState progressState, State isFullscreen, State currentVideo, State playerController) {
        this.lifecycleOwner = lifecycleOwner;
        this.isPlaying = isPlaying;
        this.isPaused = isPaused;
        this.isMuted = isMuted;
        this.progressState = progressState;
        this.isFullscreen = isFullscreen;
        this.currentVideo = currentVideo;
        this.playerController = playerController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        State isPlaying = this.isPlaying;
        State isPaused = this.isPaused;
        State isMuted = this.isMuted;
        MutableState progressState = this.progressState;
        State isFullscreen = this.isFullscreen;
        State currentVideo = this.currentVideo;
        State playerController = this.playerController;
        // Six arguments share the State type, so swapping two would still compile but hand the
        // helper the wrong state; keep this order in step with the helper's parameters.
        return ShortVideoPlaybackLifecycleEffectKt.observePlaybackLifecycle(lifecycleOwner, isPlaying, isPaused, isMuted, progressState, isFullscreen, currentVideo, playerController, (DisposableEffectScope) obj);
    }
}
