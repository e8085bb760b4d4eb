/*
 * Tells the view model its audio state changed whenever a play state event arrives, without
 * reading any field of the event.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayStateEvent

/**
 * 音频播放状态事件处理，转发到 ViewModel。
 */
class NewsDetailAudioPlayStateHandler(
    private val viewModel: NewsDetailComposeViewModel
) : (AudioPlayStateEvent) -> Unit {
    override fun invoke(event: AudioPlayStateEvent) {
        viewModel.onAudioStateChanged()
    }
}
