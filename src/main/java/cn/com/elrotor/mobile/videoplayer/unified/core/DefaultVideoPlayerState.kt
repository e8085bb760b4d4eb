/*
 * Holds the Compose-observable state of one video player: the current source, the UI state and the
 * Media3 session behind them. setSource resets the UI, creates the session lazily through
 * Media3PlayerEngine and loads a PlaybackRequest built from the config and the source, starting it
 * when autoPlay is set. The state observes every session it creates and copies each snapshot into
 * the UI state. The controller it hands out routes user actions to private methods, with seek,
 * mute, speed and entering full screen gated by the config's allow flags. Outside observers are
 * kept here and attached to whichever session is current, and release drops the session and leaves
 * the UI in RELEASED.
 */
package cn.com.elrotor.mobile.videoplayer.unified.core

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.mobile.videoplayer.core.DefaultPlaybackCoordinator
import cn.com.elrotor.mobile.videoplayer.core.DefaultPlayerProfile
import cn.com.elrotor.mobile.videoplayer.core.PlaybackObserver
import cn.com.elrotor.mobile.videoplayer.core.PlaybackRequest
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSourceType
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.core.VideoHistoryPlaybackPlugin
import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession
import cn.com.elrotor.mobile.videoplayer.media3.Media3PlayerEngine
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.internal.SessionBackedVideoPlayerState

@Stable
@UnstableApi
internal class DefaultVideoPlayerState(
    context: Context,
    @JvmField val config: VideoPlayerConfig
) : SessionBackedVideoPlayerState, PlaybackObserver {
    private val appContext = context.applicationContext
    private val playerEngine = Media3PlayerEngine()
    /**
     * The linked set keeps insertion order and rejects duplicates, and addObserver and
     * removeObserver return early on a duplicate or a missing entry, so the session's
     * registrations match this set.
     */
    private val observers = linkedSetOf<PlaybackObserver>()

    private val sourceMutable = mutableStateOf<VideoSource?>(null)
    private val uiStateMutable = mutableStateOf(idleState(initialMuted()))
    private val sessionMutable = mutableStateOf<Media3PlaybackSession?>(null)
    /**
     * Marks a full-screen request made through this state; onSnapshotChanged reports full screen
     * only while this is true, and it is cleared by a new source, by exit and by release.
     */
    private var fullScreenRequested = false

    override fun getConfig(): VideoPlayerConfig = config

    override fun getSource(): State<VideoSource?> = sourceMutable

    override fun getUiState(): State<VideoPlayerUiState> = uiStateMutable

    override fun getSessionState(): State<Media3PlaybackSession?> = sessionMutable

    override fun isSessionReady(): Boolean = sessionMutable.value != null

    /**
     * The lambdas read uiStateMutable when they are called, so the providers always see the latest
     * snapshot.
     */
    private val controller: VideoPlayerController = DefaultVideoPlayerController(
        playAction = ::playInternal,
        pauseAction = { sessionMutable.value?.pause() },
        seekAction = ::seekInternal,
        setMutedAction = ::setMutedInternal,
        toggleMuteAction = { setMutedInternal(!uiStateMutable.value.isMuted) },
        setSpeedAction = ::setSpeedInternal,
        enterFullScreenAction = ::enterFullScreenInternal,
        exitFullScreenAction = ::exitFullScreenInternal,
        isFullScreenProvider = { uiStateMutable.value.isFullScreen },
        isPlayingProvider = { uiStateMutable.value.playbackState == PlaybackState.PLAYING },
        releaseAction = ::release
    )

    override fun getController(): VideoPlayerController = controller

    fun setSource(source: VideoSource?) {
        if (isSourceUnchanged(source)) {
            return
        }
        // Mute is re-read from the shared mute state or config.initialMuted instead of being
        // carried over from the previous video, and idleState resets speed to 1f.
        val muted = initialMuted()
        sourceMutable.value = source
        uiStateMutable.value = idleState(muted)
        fullScreenRequested = false

        // A null source, or one whose hasUrl is false, releases the current session and leaves the
        // UI IDLE.
        if (source == null || !source.hasUrl) {
            detachSession()
            return
        }

        val session = ensureSession()
        // An existing session is reused, so a new source loads into the same player. Live sources
        // load as LIVE and never resume saved progress, and initialSpeed is the 1f that idleState
        // has just set.
        session.load(
            PlaybackRequest(
                url = source.url,
                scene = config.scene,
                sourceType = if (source.isLive) PlaybackSourceType.LIVE else PlaybackSourceType.VOD,
                title = source.title,
                artworkUrl = source.coverUrl,
                resumeFromSavedProgress = config.resumeProgress && !source.isLive,
                initialMuted = muted,
                initialSpeed = uiStateMutable.value.speed,
                looping = config.loop,
                extras = DefaultVideoPlayerStateKt.buildPlaybackMetadata(source.historyMetadata)
            )
        )

        if (config.autoPlay) {
            // resolveMuted runs before start so that autoplay applies the same unmute-on-play rule
            // as a manual play.
            resolveMuted()
            session.start()
        }
    }

    override fun addObserver(observer: PlaybackObserver) {
        if (!observers.add(observer)) return
        sessionMutable.value?.addObserver(observer)
    }

    override fun removeObserver(observer: PlaybackObserver) {
        if (!observers.remove(observer)) return
        sessionMutable.value?.removeObserver(observer)
    }

    fun isLandscape(): Boolean {
        val videoSize = sessionMutable.value?.playerHolder?.player?.videoSize
        // An unknown or zero video size is treated as landscape.
        if (videoSize == null || videoSize.width <= 0 || videoSize.height <= 0) return true
        // A 90 or 270 degree rotation swaps the sides: a 1920x1080 frame with 90 degrees unapplied
        // renders as 1080x1920, so the result is false.
        val rotated = videoSize.unappliedRotationDegrees % 180 != 0
        val renderedWidth = if (rotated) videoSize.height else videoSize.width
        val renderedHeight = if (rotated) videoSize.width else videoSize.height
        return renderedWidth >= renderedHeight
    }

    /**
     * Nothing happens here; onSnapshotChanged already copies the new state from the snapshot.
     */
    override fun onStateChanged(oldState: PlaybackState, newState: PlaybackState, snapshot: PlaybackSnapshot) = Unit

    override fun onSnapshotChanged(snapshot: PlaybackSnapshot) {
        // Every playback field is replaced from the snapshot. Full screen needs both flags, so a
        // snapshot that reports full screen while no request was made here still yields false.
        uiStateMutable.value = uiStateMutable.value.copy(
            playbackState = snapshot.state,
            durationMs = snapshot.durationMs,
            positionMs = snapshot.positionMs,
            bufferedPositionMs = snapshot.bufferedPositionMs,
            isMuted = snapshot.muted,
            speed = snapshot.speed,
            isFullScreen = fullScreenRequested && snapshot.fullScreen,
            errorMessage = snapshot.error?.message
        )
    }

    private fun detachSession() {
        // Does nothing without a session; otherwise it removes the outside observers and this
        // state, undoing what ensureSession attached, before releasing the session.
        val current = sessionMutable.value ?: return
        observers.forEach(current::removeObserver)
        current.removeObserver(this)
        current.release()
        sessionMutable.value = null
    }

    private fun ensureSession(): Media3PlaybackSession {
        // A session is built only when none exists, with a profile that copies the config's
        // capability flags.
        sessionMutable.value?.let { return it }
        val profile = DefaultPlayerProfile(
            scene = config.scene,
            supportsMute = config.allowMute,
            supportsSpeed = config.allowSpeed,
            supportsSeek = config.allowSeek,
            supportsFullScreen = config.allowFullScreen,
            allowBackgroundPlayback = config.allowBackgroundPlayback,
            coordination = config.coordination
        )
        // Every new session gets the history plugin, this state as an observer and all outside
        // observers registered so far.
        return (playerEngine.createSession(appContext, profile, DefaultPlaybackCoordinator) as Media3PlaybackSession).also { session ->
            session.addPlugin(VideoHistoryPlaybackPlugin())
            session.addObserver(this)
            observers.forEach(session::addObserver)
            sessionMutable.value = session
        }
    }

    private fun playInternal() {
        // Does nothing until setSource has created a session.
        val session = sessionMutable.value ?: return
        when (uiStateMutable.value.playbackState) {
            PlaybackState.PLAYING -> session.pause()
            PlaybackState.COMPLETED -> {
                resolveMuted()
                session.replay(true)
            }
            PlaybackState.ERROR -> {
                // Reloads the last request at the position the UI last saw, e.g. an error at 42000
                // ms reloads with startPositionMs 42000, keeping mute and speed; without a
                // previous request it returns.
                val request = session.request ?: return
                val muted = resolveMuted()
                session.load(
                    request.copy(
                        startPositionMs = uiStateMutable.value.positionMs,
                        initialMuted = muted,
                        initialSpeed = uiStateMutable.value.speed
                    )
                )
                session.start()
            }
            else -> {
                resolveMuted()
                session.start()
            }
        }
    }

    private fun resolveMuted(): Boolean {
        // When the config asks to unmute on play and a shared mute state exists, playback always
        // starts unmuted and that state is set to false; otherwise the current UI mute is applied
        // again.
        val muted = if (config.unmuteSharedStateOnPlay && config.sharedMuteState != null) {
            false
        } else {
            uiStateMutable.value.isMuted
        }
        applyMuted(muted)
        return muted
    }

    private fun seekInternal(positionMs: Long) {
        // Seeks are ignored when allowSeek is false or no session exists.
        if (!config.allowSeek) return
        sessionMutable.value?.seekTo(positionMs)
    }

    private fun setMutedInternal(muted: Boolean) {
        if (!config.allowMute) return
        applyMuted(muted)
    }

    private fun applyMuted(muted: Boolean) {
        // The shared state and UI are always updated, including from resolveMuted, while the
        // session only receives the value when allowMute is true.
        config.sharedMuteState?.setMuted(muted)
        uiStateMutable.value = uiStateMutable.value.copy(isMuted = muted)
        if (config.allowMute) {
            sessionMutable.value?.setMuted(muted)
        }
    }

    private fun setSpeedInternal(speed: Float) {
        if (!config.allowSpeed) return
        sessionMutable.value?.setVolume(speed.coerceIn(0.25f, 3f))
    }

    private fun enterFullScreenInternal() {
        if (!config.allowFullScreen) return
        // The flag is set first so that later snapshots keep isFullScreen true, since
        // onSnapshotChanged ANDs it with the snapshot.
        fullScreenRequested = true
        uiStateMutable.value = uiStateMutable.value.copy(isFullScreen = true)
        sessionMutable.value?.reset()
    }

    private fun exitFullScreenInternal() {
        // Unlike entering, leaving full screen is not gated by allowFullScreen.
        fullScreenRequested = false
        uiStateMutable.value = uiStateMutable.value.copy(isFullScreen = false)
        sessionMutable.value?.prepare()
    }

    fun release() {
        // The source is kept, and isSourceUnchanged treats that source as changed once the session
        // is gone, so passing it to setSource again reloads it.
        fullScreenRequested = false
        detachSession()
        uiStateMutable.value = idleState(initialMuted()).copy(playbackState = PlaybackState.RELEASED)
    }

    private fun initialMuted(): Boolean {
        // A shared mute state, when present, overrides config.initialMuted.
        val shared = config.sharedMuteState
        return if (shared != null) shared.isMuted else config.initialMuted
    }

    private fun idleState(muted: Boolean) = VideoPlayerUiState(
        playbackState = PlaybackState.IDLE,
        isMuted = muted,
        speed = 1f,
        errorMessage = null
    )

    // A playable source without a live session still counts as changed so it gets reloaded.
    private fun isSourceUnchanged(source: VideoSource?): Boolean {
        // A null source, or one without a URL, passed twice returns true and is skipped; the same
        // playable source passed after release() returns false.
        val unchanged = sourceMutable.value == source
        val playableSourceWithoutSession = unchanged && source?.hasUrl == true && sessionMutable.value == null
        return unchanged && !playableSourceWithoutSession
    }
}
