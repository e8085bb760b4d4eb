package cn.com.elrotor.mobile.videoplayer.unified.compose

/**
 * What a tap on the full-screen player does.
 */
enum class VideoPlayerFullScreenTapAction {
    None,
    ToggleControls,
}
