/*
 * Forwards each VideoPlayerController call to the lambda it was built with, and combines them for
 * the compound calls: replay seeks to zero then plays, stop and reset pause then seek to zero, and
 * toggleFullScreen asks the full-screen provider which of the two full-screen lambdas to run.
 */
package cn.com.elrotor.mobile.videoplayer.unified.core

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController

/**
 * Stateless adapter. Every call forwards to lambdas supplied by the owning player state, so
 * behaviour and any config checks live in those lambdas, not here; play() skips a playing video.
 */
class DefaultVideoPlayerController internal constructor(
    private val playAction: () -> Unit,
    private val pauseAction: () -> Unit,
    private val seekAction: (Long) -> Unit,
    private val setMutedAction: (Boolean) -> Unit,
    private val toggleMuteAction: () -> Unit,
    private val setSpeedAction: (Float) -> Unit,
    private val enterFullScreenAction: () -> Unit,
    private val exitFullScreenAction: () -> Unit,
    private val isFullScreenProvider: () -> Boolean,
    private val isPlayingProvider: () -> Boolean,
    private val releaseAction: () -> Unit
) : VideoPlayerController {
    override fun prepare() = playAction()

    override fun play() {
        // With the lambdas DefaultVideoPlayerState supplies, playAction pauses a PLAYING session,
        // so this guard keeps play() from turning into a pause.
        if (!isPlayingProvider()) playAction()
    }

    override fun pause() = pauseAction()

    override fun replay() {
        // The seek runs first so that playback starts from the beginning; in
        // DefaultVideoPlayerState the seek is dropped when allowSeek is false, and a COMPLETED
        // video is replayed by playAction itself.
        seekAction(0L)
        playAction()
    }

    override fun stop() {
        // Pausing before the rewind leaves the player stopped at position zero instead of
        // restarting playback.
        pauseAction()
        seekAction(0L)
    }

    override fun reset() {
        // Same pause-then-rewind sequence as stop().
        pauseAction()
        seekAction(0L)
    }

    override fun seekTo(positionMs: Long) = seekAction(positionMs)

    override fun setVolume(volume: Float) = setSpeedAction(volume)

    override fun setMuted(muted: Boolean) = setMutedAction(muted)

    override fun toggleFullScreen() {
        // The provider is read at call time, so the choice follows the current UI state rather
        // than any value cached here.
        if (isFullScreenProvider()) {
            exitFullScreenAction()
        } else {
            enterFullScreenAction()
        }
    }

    override fun release() = releaseAction()

    /**
     * The supplied playAction already toggles: it pauses when the video is PLAYING and otherwise
     * starts, replays or reloads it.
     */
    override fun togglePlayPause() = playAction()

    override fun exitFullScreen() = exitFullScreenAction()

    override fun setSpeed(speed: Float) = setSpeedAction(speed)

    override fun toggleMute() = toggleMuteAction()
}
