/*
 * Disposal result for a video section effect. It removes the lifecycle observer from its owner,
 * marks playback as not playing, pauses the player, and then clears the playback runtime registry.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.xhnnews.detail.video.NewsDetailPlaybackRuntimeRegistry

/**
 * 销毁观察者
 */
private class NewsDetailVideoSectionDisposeObserver(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val playingState: MutableState<Boolean>,
    private val playerState: VideoPlayerState,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        playingState.value = false
        playerState.controller.pause()
        NewsDetailPlaybackRuntimeRegistry.clearRuntime()
    }
}
