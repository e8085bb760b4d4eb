package cn.com.elrotor.mobile.videoplayer.unified.compose

/**
 * 统一播放器作用域标准内联控制配置。
 *
 * 属性：
 * - showCenterPlaybackButton：是否显示中央播放控制按钮
 * - showReplayButtonOnCompleted：完播后是否显示重播入口
 */
data class VideoPlayerStandardInlineControlsConfig(
    val showCenterPlaybackButton: Boolean = false,
    val showReplayButtonOnCompleted: Boolean = true,
)
