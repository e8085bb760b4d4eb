package cn.com.elrotor.mobile.videoplayer.media3.session

import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene

/**
 * 播放会话在系统会话协调中的条目：所属场景、是否不绑定系统 MediaSession（耳机拔出时暂停）、
 * 进入后台时是否继续播放。
 */
data class SystemSessionEntry(
    val scene: PlaybackScene,
    val isSystemSessionDisabled: Boolean,
    val isBackgroundSuppressed: Boolean,
)
