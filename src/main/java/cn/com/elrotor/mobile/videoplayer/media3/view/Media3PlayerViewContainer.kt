/*
 * Hosts a Media3 PlayerView that fills a FrameLayout and routes taps on it to the attached
 * playback session. attachSession stores the session and hands its player to the view, and
 * detachSession clears both. The touch listener reads the stored session only when an event
 * arrives, so taps before attaching or after detaching change nothing. The resize mode is passed
 * straight to the PlayerView.
 */
package cn.com.elrotor.mobile.videoplayer.media3.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession

@UnstableApi
class Media3PlayerViewContainer
    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that Android uses when
     * inflating from XML or building in code.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        /**
         * 嵌入的 Media3 [PlayerView]，负责将播放器的视频表面渲染到容器中。
         *
         * 禁用了原生控制器（[setUseController(false)]），使用自定义控制层。
         * 默认 [AspectRatioFrameLayout.RESIZE_MODE_FIT]，可通过 [setResizeMode] 动态修改。
         * 容器支持触摸拦截，点击切换播放/暂停。
         */
        @SuppressLint("ClickableViewAccessibility")
        val playerView: PlayerView =
            PlayerView(context).apply {
                useController = false // 隐藏原生控制器
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT // 默认适应模式
                layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                    )
                isClickable = true
                isFocusable = true
                // Every ACTION_UP toggles, with no check of movement or duration, and returns true
                // even with no session, so the PlayerView's own touch handling never sees the UP;
                // other actions return false and reach it.
                setOnTouchListener { view, event ->
                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            session?.let { playbackSession ->
                                if (playbackSession.isPlaying()) {
                                    playbackSession.pause()
                                } else {
                                    playbackSession.start()
                                }
                            }
                            true
                        }
                        else -> false
                    }
                }
                // The Compose surface sync workaround is turned on only from API 34
                // (UPSIDE_DOWN_CAKE).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    setEnableComposeSurfaceSyncWorkaround(true)
                }
            }

        /**
         * 当前挂载的 [Media3PlaybackSession] 引用。
         *
         * 由 [attachSession] 和 [detachSession] 管理，供触摸事件使用。
         */
        private var session: Media3PlaybackSession? = null

        init {
            // Property initializers run in declaration order before this block, so playerView
            // already exists when it is added.
            addView(playerView)
        }

        /**
         * 将 [cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession] 挂载到此容器。
         *
         * 将其播放器绑定到内部 [PlayerView]，使视频表面可见。
         */
        fun attachSession(session: Media3PlaybackSession) {
            this.session = session
            // Attaching again replaces both the stored session and the view's player without a
            // detach in between.
            playerView.player = session.playerHolder.player
        }

        /**
         * 将播放会话从容器解绑，清理 [PlayerView] 的 player 引用。
         */
        fun detachSession() {
            session = null
            playerView.player = null
        }

        /**
         * 设置视频缩放模式，控制视频在容器内的显示方式。
         *
         * 常用模式：
         * - [AspectRatioFrameLayout.RESIZE_MODE_FIT]：保持宽高比，完整显示（默认）
         * - [AspectRatioFrameLayout.RESIZE_MODE_FILL]：拉伸填充，可能变形
         * - [AspectRatioFrameLayout.RESIZE_MODE_ZOOM]：裁剪放大填充
         *
         * 模式变更会委托给内部 [PlayerView]。
         */
        fun setResizeMode(resizeMode: Int) {
            playerView.resizeMode = resizeMode
        }
    }
