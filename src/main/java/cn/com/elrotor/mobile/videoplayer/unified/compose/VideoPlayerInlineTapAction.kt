package cn.com.elrotor.mobile.videoplayer.unified.compose

/**
 * What a tap on the inline (not full-screen) player does.
 */
enum class VideoPlayerInlineTapAction {
    None,
    TogglePlayPause,
}
