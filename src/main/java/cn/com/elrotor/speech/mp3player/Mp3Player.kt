/*
 * Wraps one ExoPlayer, built on demand, that plays broadcast audio from a URL and turns its events
 * into a simpler PlaybackStatus and progress values. Media3 calls onEvents, which refreshes
 * progress when the player becomes ready or a seek lands, and passes status events to
 * updateStatus. updateStatus derives the new status and, on each change, starts or cancels the
 * polling coroutine and notifies playStateListener. Progress goes to two Compose states and a
 * StateFlow through setProgress. Callers take the shared instance from OrCreateInstance and start
 * with playBroadcast; after release, the next playBroadcast builds a new player.
 */
package cn.com.elrotor.speech.mp3player

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.speech.AiBroadcastViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 播放 mp3 音频，并实现 [Player.Listener]，将状态变化回调到 [playStateListener]。
 */
class Mp3Player private constructor() : Player.Listener {

    private var player : ExoPlayer? = null

    /** 播放状态变化回调（可选） */

    var playStateListener: MediaPlayStateListener? = null
    /** 定时刷新播放进度的协程任务 */
    private var timerJob: Job? = null
    /**
     * Set by stop so that computeStatus can report a requested stop as STOPPED rather than IDLE.
     * It is cleared when the status becomes PLAYING, PAUSED, ENDED, STOPPED or ERROR, and by
     * playBroadcast, resume and release.
     */
    private var stopRequested = false
    /**
     * True from a seekTo call until the next position discontinuity, so onEvents refreshes
     * progress once the jump has been applied.
     */
    private var seeking = false

    private val mutableProgress = MutableStateFlow(PlaybackProgress())
    val progressFlow: StateFlow<PlaybackProgress> = mutableProgress.asStateFlow()

    /** 总时长（ms），已知后有效 */
    val durationState = mutableStateOf(0L)

    /** 当前播放位置（ms） */
    val positionState = mutableStateOf(0L)
    /**
     * Holds the last derived status; updateStatus compares against it so listeners fire only on a
     * real change.
     */
    @Volatile
    private var status: PlaybackStatus = PlaybackStatus.IDLE
    /**
     * Runs the progress poll on the main thread; SupervisorJob keeps one failed child from
     * cancelling the whole scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 拖拽到指定时间（毫秒） */
    fun seekTo(positionMs: Long) {
        // With no player the call does nothing, and seeking stays false.
        player?.run {
            seeking = true
            seekTo(positionMs)
        }
    }

    /** 拖拽到指定比例 0f..1f */
    fun seekToFraction(fraction: Float) {
        // Skipped while the duration is still 0; for example, a 180000 ms duration with fraction
        // 0.5 seeks to 90000 ms.
        if (durationState.value > 0L) {
            seekTo((durationState.value * fraction).toLong())
        }
    }

    /**
     * Filters onEvents so that updateStatus runs only when playback state, play-when-ready,
     * suppression or an error was reported.
     */
    private fun hasStatusEvent(events: Player.Events) =
        events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) ||
            events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED) ||
            events.contains(Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED) ||
            events.contains(Player.EVENT_PLAYER_ERROR)

    /**
     * Cancels any earlier loop first so only one poll runs; every 250 ms it pushes the position,
     * but only while the player is actually playing.
     */
    private fun startTimer(){
        cancelTimer()
        timerJob = scope.launch {
            while (isActive){
                player?.takeIf { it.isPlaying }?.let { it.updateProgress() }
                delay(PROGRESS_INTERVAL_MS)
            }
        }
    }

    /**
     * Posts a stop task to the main looper, then tells the listener that playback stopped.
     */
    private fun handleError(error: PlaybackException?) {
        Handler(Looper.getMainLooper()).post(Mp3PlayerStopTask())
        playStateListener?.stop()
    }

    /**
     * 停止播放并重置进度
     */
    fun stop() {
        // The flag is set before stopping the player so that the IDLE state that follows is
        // reported as STOPPED.
        stopRequested = true
        seeking = false
        resetProgress()
        cancelTimer()
        player?.run {
            stop()
            clearMediaItems()
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Keeps the last known duration whenever the player reports C.TIME_UNSET.
     */
    private fun Player.updateProgress(onEnded: Boolean = false) {
        val currentDuration = duration
        if (currentDuration != C.TIME_UNSET) {
            durationState.value = currentDuration
        }

        val duration = currentDuration.takeIf { it != C.TIME_UNSET } ?: durationState.value
        // At the end of playback the position is forced to the duration, so 180000 of 180000 is
        // shown even if currentPosition lags behind.
        val position = if (onEnded && duration > 0) duration else currentPosition
        setProgress(position, duration)
    }

    private fun Player.updateStatus() {
        val newStatus = computeStatus()
        // Returns on an unchanged status, so repeated events neither restart the timer nor notify
        // the listener again.
        if (newStatus == status) return

        status = newStatus
        when (newStatus) {
            // PLAYING starts polling; PAUSED, ENDED, BUFFERING and IDLE take one last progress
            // read and stop polling.
            PlaybackStatus.PLAYING -> {
                stopRequested = false
                startTimer()
                playStateListener?.start()
            }

            PlaybackStatus.PAUSED -> {
                stopRequested = false
                updateProgress()
                cancelTimer()
                playStateListener?.pause()
            }

            PlaybackStatus.ENDED -> {
                stopRequested = false
                cancelTimer()
                updateProgress(onEnded = true)
                playStateListener?.onComplete()
            }

            PlaybackStatus.STOPPED -> {
                stopRequested = false
                cancelTimer()
                playStateListener?.stop()
            }

            PlaybackStatus.ERROR -> {
                stopRequested = false
                cancelTimer()
                handleError(playerError)
            }

            PlaybackStatus.BUFFERING,
            PlaybackStatus.IDLE -> {
                updateProgress()
                cancelTimer()
            }
        }
    }

    /** 根据播放器当前状态推导对外的播放状态 */
    private fun Player.computeStatus(): PlaybackStatus {
        // Order matters: an error wins over everything and a requested stop over idle, ENDED comes
        // before the pause checks, and suppression counts as PAUSED even while play-when-ready is
        // still true. For example, stopRequested with STATE_IDLE gives STOPPED, while the same
        // state without the flag gives IDLE.
        return when {
            playerError != null -> PlaybackStatus.ERROR
            stopRequested && playbackState == Player.STATE_IDLE -> PlaybackStatus.STOPPED
            playbackState == Player.STATE_ENDED -> PlaybackStatus.ENDED
            playbackSuppressionReason != 0 -> PlaybackStatus.PAUSED
            isPlaying -> PlaybackStatus.PLAYING
            !playWhenReady && playbackState != Player.STATE_IDLE -> PlaybackStatus.PAUSED
            playbackState == Player.STATE_BUFFERING -> PlaybackStatus.BUFFERING
            else -> PlaybackStatus.IDLE
        }
    }

    /**
     * The single writer of progress, so the Compose states and the flow always carry the same pair
     * of values.
     */
    private fun setProgress(positionMs: Long, durationMs: Long) {
        positionState.value = positionMs
        durationState.value = durationMs
        mutableProgress.value = PlaybackProgress(
            currentPositionMs = positionMs,
            durationMs = durationMs,
        )
    }

    private fun resetProgress() {
        setProgress(0L, 0L)
    }

    /**
     * Falls back to speed 1f when the service or its value is null; without a player it does
     * nothing.
     */
    fun applyPlaybackSpeed() {
        player?.apply {
            val speed = SPIInstance.audioPlayerService?.playbackSpeed?.value ?: 1f
            setPlaybackParameters(PlaybackParameters(speed))
        }
    }

    private fun ensurePlayer() {
        if (player != null) return
        // With no application instance no player is built, so the later player calls do nothing.
        val app = ComposeBaseApplication.instance ?: return

        ExoPlayer.Builder(app).build().apply {
            // Passing true lets ExoPlayer handle audio focus for media playback.
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true,
            )
            setWakeMode(C.WAKE_MODE_LOCAL)
            // Registers this object so that its onEvents receives the player's callbacks.
            addListener(this@Mp3Player)
            player = this
        }
    }

    /**
     * 播放广播音频，状态变化通过 [playStateListener] 回调。
     */
    fun playBroadcast(broadcast: AiBroadcastViewModel?, ) {
        // A null broadcast, or a null or empty URL, returns before any state is touched.
        val content = broadcast?.audioUrl?.takeIf { it.isNotEmpty() } ?: return

        ensurePlayer()
        // Flags, progress and the timer are cleared before loading, so values from the previous
        // item are not shown.
        stopRequested = false
        seeking = false
        resetProgress()
        cancelTimer()

        val mediaItem = MediaItem.fromUri(content)

        player?.run {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
    }

    fun pause(){
        player?.run {
            // Pauses only when play-when-ready is set; the PAUSED status then reaches the listener
            // through onEvents.
            if (playWhenReady) pause()
        }
    }
    fun resume(){
        stopRequested = false
        player?.run {
            if (!playWhenReady) play()
        }
    }
    /**
     * Reflects the last derived status, not ExoPlayer's own isPlaying.
     */
    val isPlaying: Boolean get() = status == PlaybackStatus.PLAYING

    fun release() {
        stopRequested = false
        seeking = false
        // Status is reset directly, so the listener is not notified.
        status = PlaybackStatus.IDLE
        resetProgress()
        player?.release()
        player = null
        cancelTimer()
    }

    /**
     * The ready state refreshes progress early so the duration becomes known; a seek refreshes it
     * once even while paused, when no timer runs.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) &&
            player.playbackState == Player.STATE_READY
        ) {
            player.updateProgress()
        }

        if (events.contains(Player.EVENT_POSITION_DISCONTINUITY) && seeking) {
            seeking = false
            player.updateProgress()
        }

        if (hasStatusEvent(events)) {
            player.updateStatus()
        }
    }

    companion object {
        private const val TAG = "Mp3Player"

        private const val PROGRESS_INTERVAL_MS = 250L

        @JvmStatic
        fun showLoadFailedToast() {
            MyToast.show("资源加载失败，请检查网络连接")
        }

        @Volatile
        private var instance: Mp3Player? = null

        /**
         * Double-checked locking: the volatile read avoids the lock after creation, and the
         * synchronized block creates at most one instance.
         */
        val OrCreateInstance: Mp3Player
            get() =
                instance ?: synchronized(this) {
                    instance ?: Mp3Player().also { instance = it }
                }
    }
}
