package cn.com.elrotor.mobile.common.speech

/**
 * 一期 AI 播报的音频：title 标题，audioUrl 音频地址
 */
class AiBroadcastViewModel(
    var title: String? = null,
    var audioUrl: String? = null,
)
