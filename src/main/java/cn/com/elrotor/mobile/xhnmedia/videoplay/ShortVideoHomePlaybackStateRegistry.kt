/*
 * Holds process-wide Compose state for the short video home page: the latest player state and
 * whether the comment dialog is open. Writers push player states through setPlaybackState and
 * release, and isPlaying reads them, so Compose readers recompose when either value changes.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState

object ShortVideoHomePlaybackStateRegistry {
    /**
     * 短视频主页当前的播放器状态。
     */
    private val playbackState = mutableStateOf(PlaybackState.RELEASED)

    /**
     * 评论弹窗是否处于打开状态。
     */
    private val commentDialogState = mutableStateOf(false)

    /**
     * 播放或缓冲中时返回 true，告知外部当前是否有页面正在播放视频。
     */
    @JvmStatic
    fun isPlaying(): Boolean {
        // Buffering counts as playing, so a page that is stalled while loading still reports
        // active playback.
        return playbackState.value == PlaybackState.PLAYING ||
                playbackState.value == PlaybackState.BUFFERING
    }

    /**
     * 播放器状态更新，告知外部当前是否有页面正在播放视频。
     */
    @JvmStatic
    fun setPlaybackState(state: PlaybackState) {
        playbackState.value = state
    }

    /**
     * 释放播放器，清除播放器状态。
     */
    @JvmStatic
    fun release() {
        playbackState.value = PlaybackState.RELEASED
    }

    /**
     * 记录评论弹窗当前是否展示。
     */
    @JvmStatic
    fun setCommentDialogVisible(visible: Boolean) {
        commentDialogState.value = visible
    }

    /**
     * 返回评论弹窗当前状态。
     */
    fun getCommentDialogState() = commentDialogState
}
