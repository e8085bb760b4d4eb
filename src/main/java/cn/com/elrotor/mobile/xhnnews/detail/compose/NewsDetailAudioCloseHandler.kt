/*
 * Forwards each audio close event to the view model's audio state refresh, ignoring the event's
 * contents entirely.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import cn.com.elrotor.mobile.common.rxbusevent.AudioCloseEvent

/**
 * 音频关闭事件处理，转发到 ViewModel。
 */
class NewsDetailAudioCloseHandler(
    private val viewModel: NewsDetailComposeViewModel
) : (AudioCloseEvent) -> Unit {
    override fun invoke(event: AudioCloseEvent) {
        viewModel.onAudioStateChanged()
    }
}
