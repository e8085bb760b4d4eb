package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 音频播放状态变化
 */
class AudioPlayStateEvent(val isPlaying: Boolean)
