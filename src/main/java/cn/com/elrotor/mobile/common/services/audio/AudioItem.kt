package cn.com.elrotor.mobile.common.services.audio

/**
 * 一条音频：title 标题，audioUrl 音频地址，duration 时长（秒），publishTime 发布时间（秒）
 */
data class AudioItem(
    val id: String = "",
    val title: String = "",
    val audioUrl: String = "",
    val duration: Int = 0,
    val publishTime: Long = 0,
)
