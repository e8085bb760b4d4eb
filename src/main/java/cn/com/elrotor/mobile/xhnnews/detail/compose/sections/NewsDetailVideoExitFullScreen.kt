/*
 * Function object that asks the given controller to leave full screen when invoked.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController

/**
 * 退出全屏
 */
private class NewsDetailVideoExitFullScreen(
    private val controller: VideoPlayerController
) : () -> Unit {
    override fun invoke() {
        controller.exitFullScreen()
    }
}
