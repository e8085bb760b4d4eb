package cn.com.elrotor.mobile.videoplayer.media3

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.mobile.videoplayer.core.PlaybackCoordinator
import cn.com.elrotor.mobile.videoplayer.core.PlaybackError
import cn.com.elrotor.mobile.videoplayer.core.PlaybackObserver
import cn.com.elrotor.mobile.videoplayer.core.PlaybackPlugin
import cn.com.elrotor.mobile.videoplayer.core.PlaybackRequest
import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSession
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.core.PlayerProfile
import cn.com.elrotor.mobile.videoplayer.media3.session.Media3SystemSessionManager
import cn.com.elrotor.mobile.videoplayer.media3.session.SystemSessionEntry
import java.util.UUID

/**
 * One ExoPlayer-backed playback session. Player events are turned into [PlaybackSnapshot]s, which
 * go to the observers and plugins through [Media3PlaybackEventDispatcher]; progress is sampled by
 * [Media3PlaybackProgressSyncScheduler] and persisted by [Media3PlaybackProgressHandler].
 * All calls must come from the main thread, as ExoPlayer requires.
 */
@UnstableApi
class Media3PlaybackSession(
    context: Context,
    private val profile: PlayerProfile,
    private val coordinator: PlaybackCoordinator,
) : PlaybackSession {
    val appContext: Context = context.applicationContext

    /** What Media3SystemSessionManager applies to this session: its scene, no system MediaSession, keeps playing in background. */
    internal val entry: SystemSessionEntry
        get() = SystemSessionEntry(profile.scene, profile.scene != PlaybackScene.NEWS_DETAIL, profile.isBackgroundPlayback)

    /** Set once by [release]; every later action is ignored. */
    @JvmField
    @Volatile
    var released = false

    private var sessionId: String = UUID.randomUUID().toString()
    private var request: PlaybackRequest? = null
    private var snapshot = PlaybackSnapshot(sessionId)

    /** True once the current request has been started, so a later READY without playing is PAUSED. */
    private var started = false

    private val dispatcher = Media3PlaybackEventDispatcher()
    private val progressHandler = Media3PlaybackProgressHandler(profile)
    private val progressSyncScheduler = Media3PlaybackProgressSyncScheduler(
        isReleased = { released },
        currentPlaybackStateProvider = { snapshot.state },
        refreshSnapshotFromSampledStateAction = { onProgressTick() },
    )

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            refreshFromPlayer()
        }

        override fun onPlayerError(error: PlaybackException) {
            updateSnapshot {
                it.copy(
                    state = PlaybackState.ERROR,
                    error = PlaybackError(error.errorCodeName, error.message, error),
                )
            }
        }
    }

    internal val playerHolder = Media3PlaybackPlayerHolder(appContext, profile, listener)

    override fun getSessionId(): String = sessionId

    override fun setSessionId(sessionId: String) {
        this.sessionId = sessionId
        snapshot = snapshot.copy(sessionId = sessionId)
    }

    override fun getRequest(): PlaybackRequest? = request

    override fun getProfile(): PlayerProfile = profile

    override fun getSnapshot(): PlaybackSnapshot = snapshot

    override fun addObserver(observer: PlaybackObserver) {
        dispatcher.addObserver(observer, snapshot)
    }

    override fun removeObserver(observer: PlaybackObserver) {
        dispatcher.removeObserver(observer)
    }

    override fun addPlugin(plugin: PlaybackPlugin) {
        dispatcher.registerPlugin(this, plugin)
    }

    /**
     * Loads the request without playing it; saved progress is resumed when the request allows it.
     */
    override fun load(request: PlaybackRequest) {
        if (released) return
        dispatcher.dispatchRequest(request, snapshot)
        this.request = request
        started = false
        playerHolder.loadRequest(request.copy(startPositionMs = progressHandler.resumePosition(request)))
        playerHolder.player.prepare()
        coordinator.onSessionChanged(this)
        updateSnapshot {
            PlaybackSnapshot(
                sessionId = sessionId,
                state = PlaybackState.PREPARING,
                request = request,
                muted = request.initialMuted,
                speed = request.initialSpeed,
                fullScreen = it.fullScreen,
            )
        }
        progressSyncScheduler.startSync()
    }

    /**
     * Plays; the coordinator first pauses the sessions that this one excludes.
     */
    override fun start() {
        if (released || request == null) return
        started = true
        coordinator.onSessionChanged(this)
        // DefaultPlaybackCoordinator.onSessionStopped pauses the sessions conflicting with this one.
        coordinator.onSessionStopped(sessionId)
        val player = playerHolder.player
        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        } else if (player.playbackState == Player.STATE_ENDED) {
            player.seekToDefaultPosition()
        }
        playerHolder.play()
        refreshFromPlayer()
    }

    override fun pause() {
        if (released) return
        playerHolder.player.pause()
        refreshFromPlayer()
    }

    override fun resume() {
        start()
    }

    override fun stopPlayback() {
        if (released) return
        progressHandler.saveProgress(snapshot)
        playerHolder.player.stop()
        started = false
        updateSnapshot { it.copy(state = PlaybackState.IDLE) }
    }

    override fun release() {
        if (released) return
        progressSyncScheduler.stopSync()
        progressHandler.saveProgress(snapshot)
        updateSnapshot { it.copy(state = PlaybackState.RELEASED) }
        released = true
        dispatcher.releasePlugins(this)
        playerHolder.releasePlayer()
        Media3SystemSessionManager.removeSession(this)
        // DefaultPlaybackCoordinator.onSessionStarted forgets the session.
        coordinator.onSessionStarted(sessionId)
    }

    /**
     * DefaultVideoPlayerState calls this when entering full screen: the snapshot reports full
     * screen from now on.
     */
    override fun reset() {
        updateSnapshot { it.copy(fullScreen = true) }
    }

    /**
     * DefaultVideoPlayerState calls this when leaving full screen.
     */
    override fun prepare() {
        updateSnapshot { it.copy(fullScreen = false) }
    }

    override fun seekTo(positionMs: Long) {
        if (released) return
        playerHolder.player.seekTo(positionMs.coerceAtLeast(0L))
        refreshFromPlayer()
    }

    override fun setMuted(muted: Boolean) {
        if (released) return
        playerHolder.player.volume = if (muted) 0f else 1f
        updateSnapshot { it.copy(muted = muted) }
    }

    /**
     * The playback speed (DefaultVideoPlayerState passes the speed, 0.25 to 3).
     */
    override fun setVolume(volume: Float) {
        if (released) return
        playerHolder.player.setPlaybackSpeed(volume)
        updateSnapshot { it.copy(speed = volume) }
    }

    override fun isPrepared(): Boolean = when (snapshot.state) {
        PlaybackState.PREPARED,
        PlaybackState.PLAYING,
        PlaybackState.PAUSED,
        PlaybackState.BUFFERING,
        PlaybackState.COMPLETED -> true

        else -> false
    }

    override fun isBuffering(): Boolean = snapshot.state == PlaybackState.BUFFERING

    override fun isPlaying(): Boolean = !released && playerHolder.player.isPlaying

    override fun isEnded(): Boolean = snapshot.state == PlaybackState.COMPLETED

    /**
     * Back to the start; with repeat it also plays again.
     */
    override fun replay(repeat: Boolean) {
        if (released) return
        playerHolder.player.seekToDefaultPosition()
        if (repeat) {
            start()
        } else {
            refreshFromPlayer()
        }
    }

    private fun onProgressTick() {
        refreshFromPlayer()
        val player = playerHolder.player
        progressHandler.onProgressTick(request, snapshot, player.currentPosition, player.duration)
    }

    /**
     * Reads state, position, duration and buffer from the player into the snapshot.
     */
    private fun refreshFromPlayer() {
        if (released) return
        val player = playerHolder.player
        val duration = player.duration
        updateSnapshot {
            it.copy(
                state = stateFromPlayer(player, it.state),
                positionMs = player.currentPosition.coerceAtLeast(0L),
                durationMs = if (duration == C.TIME_UNSET) 0L else duration.coerceAtLeast(0L),
                bufferedPositionMs = player.bufferedPosition.coerceAtLeast(0L),
            )
        }
    }

    /**
     * Buffering before the first READY still counts as PREPARING; READY is PLAYING while playing,
     * PAUSED once started, else PREPARED. IDLE keeps the current state (an error is reported by
     * onPlayerError).
     */
    private fun stateFromPlayer(player: Player, current: PlaybackState): PlaybackState {
        if (player.playerError != null) return PlaybackState.ERROR
        return when (player.playbackState) {
            Player.STATE_BUFFERING ->
                if (current == PlaybackState.PREPARING) PlaybackState.PREPARING else PlaybackState.BUFFERING

            Player.STATE_READY -> when {
                player.isPlaying -> PlaybackState.PLAYING
                started && player.playWhenReady -> PlaybackState.BUFFERING
                started -> PlaybackState.PAUSED
                else -> PlaybackState.PREPARED
            }

            Player.STATE_ENDED -> PlaybackState.COMPLETED
            else -> current
        }
    }

    private fun updateSnapshot(transform: (PlaybackSnapshot) -> PlaybackSnapshot) {
        val previous = snapshot
        val next = transform(previous)
        if (next == previous) return
        snapshot = next
        dispatcher.dispatchSnapshotChanged(previous, next)
        if (previous.state != next.state) {
            dispatcher.dispatchStateChanged(previous.state, next.state, next)
            progressHandler.onStateChanged(next)
            progressSyncScheduler.onStateChanged(next.state)
        }
        Media3SystemSessionManager.updateSession(this, next)
    }
}
