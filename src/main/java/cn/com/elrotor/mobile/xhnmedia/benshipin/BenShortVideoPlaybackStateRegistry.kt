/*
 * Records the last playback state reported by the pager, the overlay and the activity, each
 * starting as RELEASED. Each setter overwrites its own slot, and the fields are volatile so reads
 * on other threads see the latest write. isAnyPlaybackActive is true when at least one slot is
 * PLAYING or BUFFERING.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import cn.com.elrotor.mobile.videoplayer.core.PlaybackState

/*
 * 短视频播放状态注册表。
 */
object BenShortVideoPlaybackStateRegistry {
    @Volatile
    private var pagerPlaybackState: PlaybackState = PlaybackState.RELEASED

    @Volatile
    private var overlayPlaybackState: PlaybackState = PlaybackState.RELEASED

    @Volatile
    private var activityPlaybackState: PlaybackState = PlaybackState.RELEASED

    @JvmStatic
    fun setOverlayPlaybackState(state: PlaybackState) {
        overlayPlaybackState = state
    }

    @JvmStatic
    fun setActivityPlaybackState(state: PlaybackState) {
        activityPlaybackState = state
    }

    @JvmStatic
    fun setPagerPlaybackState(state: PlaybackState) {
        pagerPlaybackState = state
    }

    @JvmStatic
    fun isAnyPlaybackActive(): Boolean {
        return isActivePlayback(activityPlaybackState) || isActivePlayback(pagerPlaybackState) || isActivePlayback(overlayPlaybackState)
    }

    private fun isActivePlayback(state: PlaybackState): Boolean {
        return state == PlaybackState.PLAYING || state == PlaybackState.BUFFERING
    }
}
