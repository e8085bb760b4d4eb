/*
 * Function object that forwards each speed value it receives to the controller's setSpeed.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController

/**
 * 速度变化引用
 */
private class NewsDetailVideoSectionSpeedReference(
    private val controller: VideoPlayerController,
) : (Float) -> Unit {
    override fun invoke(speed: Float) {
        controller.setSpeed(speed)
    }
}
