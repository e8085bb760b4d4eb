/*
 * Keeps at most one floating-window video player for the whole app. handoff creates a Media3
 * session with the FLOAT_WINDOW scene, attaches it to a FloatVideoManager window, asks the source
 * page to give up playback, and then loads and starts the handed-over request. An observer copies
 * each snapshot into playingState and the manager. dismiss detaches the window, releases the
 * session and clears the shared state. handoff calls it first, so any previous window is closed.
 */
package cn.com.elrotor.mobile.videoplayer.unified.floatwindow

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.mobile.common.services.VideoFloatWindowRouteAction
import cn.com.elrotor.mobile.videoplayer.core.DefaultPlaybackCoordinator
import cn.com.elrotor.mobile.videoplayer.core.DefaultPlayerProfile
import cn.com.elrotor.mobile.videoplayer.core.PlaybackObserver
import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSession
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.core.ViewHostPlaybackSession
import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession
import cn.com.elrotor.mobile.videoplayer.media3.view.Media3PlayerViewContainer

/**
 * 全局唯一的视频悬浮窗播放器：页面把当前播放（地址、进度、静音、倍速）移交过来，在悬浮窗里接着播放。
 */
@OptIn(UnstableApi::class)
object FloatWindowPlayer {

    /** 悬浮窗是否正在播放 */
    val playingState: MutableState<Boolean> = mutableStateOf(false)

    /** 悬浮窗“返回原页面”时打开来源页 */
    @JvmStatic
    var routeAction: VideoFloatWindowRouteAction? = null
        /**
         * Set only by handoff and cleared by dismiss.
         */
        private set

    private var manager: FloatVideoManager? = null
    private var session: FloatWindowSession? = null

    private val observer = object : PlaybackObserver {
        override fun onSnapshotChanged(snapshot: PlaybackSnapshot) {
            playingState.value = snapshot.state == PlaybackState.PLAYING
            manager?.updateSnapshot(snapshot)
        }
    }

    /**
     * 接管播放：没有悬浮窗权限或窗口加不上时返回 false，原页面的播放不受影响。
     * 成功时先让原页面交出播放（handoffAction），再从移交的进度开始播放。
     */
    fun handoff(context: Context, request: FloatWindowPlaybackRequest): Boolean {
        // These two checks return before dismiss, so an existing window stays open when they fail.
        if (!request.source.hasUrl) return false
        if (!Settings.canDrawOverlays(context)) return false
        // From here on the old window is closed, even if showing the new one fails.
        dismiss()
        val appContext = context.applicationContext
        val newSession = FloatWindowSession(
            Media3PlaybackSession(
                appContext,
                DefaultPlayerProfile(scene = PlaybackScene.FLOAT_WINDOW, supportsSpeed = true),
                DefaultPlaybackCoordinator
            )
        )
        // If the window cannot be attached, the new session is released and the source page is
        // never asked to hand off.
        if (!show(appContext, newSession, request.isPortraitVideo)) {
            newSession.release()
            return false
        }
        session = newSession
        routeAction = request.routeAction
        // The source page is asked to hand off only once the window is showing, and before this
        // session loads.
        request.handoffAction?.handoff()
        // The observer is added before load so that the PREPARING snapshot from load reaches
        // playingState and the manager.
        newSession.addObserver(observer)
        newSession.load(FloatWindowPlayerKt.buildPlaybackRequest(request))
        newSession.start()
        return true
    }

    private fun show(context: Context, session: FloatWindowSession, portraitVideo: Boolean): Boolean {
        val manager = FloatVideoManager(context, FloatWindowPlayerListener())
        if (!manager.attach(session, portraitVideo)) return false
        this.manager = manager
        return true
    }

    /** 关闭悬浮窗并释放播放器 */
    fun dismiss() {
        // The manager is dropped and the observer removed before release, so the RELEASED snapshot
        // reaches neither.
        val current = session
        manager?.detach(current)
        manager = null
        current?.removeObserver(observer)
        current?.release()
        session = null
        routeAction = null
        playingState.value = false
    }

    fun isShowing(): Boolean = manager?.showing == true

    /**
     * Only PAUSED counts, and with no session this is false.
     */
    fun isPaused(): Boolean = session?.snapshot?.state == PlaybackState.PAUSED

    /** http(s) 地址且路径是常见的视频格式 */
    fun isVideoUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // Only http and https pass. The extension is checked on the lowercased path alone, so a
        // path ending in /clip.MP4 passes even with a query string, while one ending in .mp4.html
        // fails.
        val uri = Uri.parse(url.trim())
        if (uri.scheme != "http" && uri.scheme != "https") return false
        val path = uri.path?.lowercase() ?: return false
        return VIDEO_EXTENSIONS.any { path.endsWith(it) }
    }

    private val VIDEO_EXTENSIONS = listOf(".mp4", ".m3u8", ".flv", ".mov", ".3gp", ".webm", ".mkv")

    /** 把 Media3 会话的画面挂到悬浮窗容器里 */
    private class FloatWindowSession(
        private val media3Session: Media3PlaybackSession
    ) : ViewHostPlaybackSession, PlaybackSession by media3Session {
        private var viewContainer: Media3PlayerViewContainer? = null

        // Adds a full-size Media3PlayerViewContainer to the window's container and keeps it for
        // detachFromView.
        override fun attachToView(container: ViewGroup) {
            val view = Media3PlayerViewContainer(container.context)
            view.attachSession(media3Session)
            container.addView(view, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            viewContainer = view
        }

        // Detaches the session from the view, removes the view from its parent and forgets it. A
        // second call finds nothing and does nothing.
        override fun detachFromView() {
            viewContainer?.detachSession()
            (viewContainer?.parent as? ViewGroup)?.removeView(viewContainer)
            viewContainer = null
        }

        // Reports the Media3 session's own playing flag, which is false once it is released.
        override fun isPlaying(): Boolean = media3Session.isPlaying()
    }
}
