/*
 * Coordinates Android system media sessions for Media3 playback sessions through one process-wide
 * object. updateSession tracks each session that has a request and an active state, and keeps at
 * most one MediaSession binding, created only for the news-detail scene and released when its
 * session stops qualifying or is removed. Going to background, or the noisy-audio broadcast,
 * pauses tracked and prepared sessions chosen by a predicate. One lock guards the shared state,
 * and initialize registers the receiver and foreground callback once.
 */
package cn.com.elrotor.mobile.videoplayer.media3.session

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession
import java.util.Objects

@UnstableApi
/**
 * `Media3SystemSessionManager` 是 Android 系统会话协调者。
 *
 * 它负责 `MediaSession` 绑定，以及进入后台和音频输出变为嘈杂时触发的暂停策略。
 */
object Media3SystemSessionManager : ForegroundListener {
    private const val TAG = "Media3SystemSession"

    /**
     * Pairs a Media3 MediaSession with the session it wraps; sessionId is the key that each
     * release and rebind check compares.
     */
    private data class SystemSessionBinding(
        val sessionId: String,
        val session: Media3PlaybackSession,
        val mediaSession: MediaSession,
    )

    private val lock = Any()
    /**
     * Tracked sessions keyed by sessionId; LinkedHashMap keeps first-insertion order, so pauses
     * run in that order and re-tracking a known id keeps its place.
     */
    private val sessions = linkedMapOf<String, Media3PlaybackSession>()
    private val noisyReceiver = NoisyReceiver()

    private var initialized = false
    private var appContext: Context? = null
    /**
     * The single current binding or null, so at most one MediaSession exists through this object
     * at a time.
     */
    private var binding: SystemSessionBinding? = null
    private var receiverRegistered = false

    /**
     * 初始化系统 session 协调。
     */
    fun initialize(context: Context) {
        synchronized(lock) {
            if (initialized) return
            appContext = context.applicationContext
            registerNoisyReceiver(appContext!!)
            ForegroundManager.registerCallback(this)
            initialized = true
        }
    }

    /**
     * 根据播放快照追踪会话，并绑定或释放系统会话。
     */
    fun updateSession(
        session: Media3PlaybackSession,
        snapshot: PlaybackSnapshot,
    ) {
        synchronized(lock) {
            if (!initialized) {
                // initialize is called while lock is already held; JVM monitors are reentrant, so
                // the nested synchronized does not deadlock.
                initialize(session.appContext)
            }

            // Tracking happens before the scene check, so sessions of any scene can still be
            // paused on background or noisy audio, though only news-detail sessions get a binding.
            trackSession(session, snapshot)

            // Binding needs NEWS_DETAIL on either the entry or the request; otherwise a binding
            // owned by this session is released.
            if (session.entry.scene != PlaybackScene.NEWS_DETAIL && snapshot.request?.scene != PlaybackScene.NEWS_DETAIL) {
                releaseBinding(session)
                return
            }

            if (!isActiveState(snapshot)) {
                releaseBinding(session)
                return
            }

            if (!shouldBind(session, snapshot)) return
            bindSession(session)
        }
    }

    fun isPlaybackAllowedInBackground(): Boolean = false

    override fun onForeground() {
        // 目前进入前台时不自动恢复播放。
    }

    /**
     * Pauses each tracked, prepared session whose entry is not background-suppressed.
     */
    override fun onBackground() {
        pauseSessionsMatching(reason = "app_background") { session ->
            !session.entry.isBackgroundSuppressed
        }
    }

    /**
     * 停止追踪指定播放会话，并在适当时释放其对应的系统会话绑定。
     */
    fun removeSession(session: Media3PlaybackSession) {
        synchronized(lock) {
            // Dropping the session from the map first means later pauses skip it even when another
            // session owns the binding.
            sessions.remove(session.sessionId)
            val currentBinding = binding ?: return
            if (currentBinding.sessionId != session.sessionId) return
            currentBinding.mediaSession.apply {
                release()
            }
            binding = null
        }
    }

    private fun trackSession(
        session: Media3PlaybackSession,
        snapshot: PlaybackSnapshot,
    ) {
        // A snapshot with a null request, or in IDLE or RELEASED, drops the session from tracking.
        if (isKnownActiveState(snapshot)) {
            sessions[session.sessionId] = session
        } else {
            sessions.remove(session.sessionId)
        }
    }

    private fun releaseBinding(session: Media3PlaybackSession) {
        val currentBinding = binding ?: return
        if (currentBinding.sessionId != session.sessionId) return
        currentBinding.mediaSession.apply {
            release()
        }
        binding = null
    }

    private fun bindSession(session: Media3PlaybackSession): SystemSessionBinding {
        val currentBinding = binding
        if (currentBinding?.sessionId == session.sessionId) {
            return currentBinding
        }

        // The previous session's MediaSession is released before one is built for the incoming
        // player, keeping a single system session.
        currentBinding?.mediaSession?.apply {
            release()
        }

        val context = appContext ?: session.appContext
        val mediaSession =
            MediaSession.Builder(context, session.playerHolder.player)
                .build()

        val newBinding =
            SystemSessionBinding(
                sessionId = session.sessionId,
                session = session,
                mediaSession = mediaSession,
            )
        binding = newBinding
        Objects.toString(session.entry.scene)
        return newBinding
    }

    /**
     * Example: A is bound and PAUSED and B reports PLAYING, so this returns true and bindSession
     * releases A's MediaSession; if B reports PAUSED instead, it returns false and A keeps the
     * binding. With no binding, any active news-detail session binds.
     */
    private fun shouldBind(
        session: Media3PlaybackSession,
        snapshot: PlaybackSnapshot,
    ): Boolean {
        val currentBinding = binding
        if (currentBinding != null && currentBinding.sessionId == session.sessionId) {
            return true
        }
        return snapshot.state == PlaybackState.PLAYING || currentBinding == null
    }

    /**
     * The predicate runs outside the lock, and only sessions reporting isPrepared are paused.
     */
    fun pauseSessionsMatching(
        reason: String,
        predicate: (Media3PlaybackSession) -> Boolean,
    ) {
        // 在锁内复制一份会话列表，暂停操作在锁外进行
        synchronized(lock) { sessions.values.toList() }
            .forEach { session ->
                if (predicate(session) && session.isPrepared) {
                    Objects.toString(session.entry.scene)
                    session.pause()
                }
            }
    }

    /**
     * The overload taking RECEIVER_NOT_EXPORTED exists only from API 33; receiverRegistered stops
     * a second registration.
     */
    private fun registerNoisyReceiver(context: Context) {
        if (receiverRegistered) return
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(noisyReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(noisyReceiver, filter)
        }
        receiverRegistered = true
    }

    private fun isActiveState(snapshot: PlaybackSnapshot): Boolean =
        when (snapshot.state) {
            PlaybackState.PREPARING,
            PlaybackState.PREPARED,
            PlaybackState.PLAYING,
            PlaybackState.PAUSED,
            PlaybackState.BUFFERING,
            PlaybackState.COMPLETED,
            PlaybackState.ERROR,
            -> snapshot.request != null

            else -> false
        }

    /**
     * The when lists every PlaybackState with no else, so a new state must be placed here before
     * this compiles.
     */
    private fun isKnownActiveState(snapshot: PlaybackSnapshot): Boolean {
        if (snapshot.request == null) return false
        return when (snapshot.state) {
            PlaybackState.PREPARING,
            PlaybackState.PREPARED,
            PlaybackState.PLAYING,
            PlaybackState.PAUSED,
            PlaybackState.BUFFERING,
            PlaybackState.COMPLETED,
            PlaybackState.ERROR,
            -> true
            PlaybackState.IDLE,
            PlaybackState.RELEASED,
            -> false
        }
    }
}
