package cn.com.elrotor.mobile.videoplayer.core

/**
 * VOD sources have a duration and saved progress; LIVE streams have neither.
 */
enum class PlaybackSourceType {
    VOD,
    LIVE,
}
