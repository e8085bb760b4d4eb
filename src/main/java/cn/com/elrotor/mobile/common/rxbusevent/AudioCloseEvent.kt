package cn.com.elrotor.mobile.common.rxbusevent

/**
 * 音频播放器已关闭
 */
class AudioCloseEvent
