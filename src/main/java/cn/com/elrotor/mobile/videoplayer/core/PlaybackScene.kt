package cn.com.elrotor.mobile.videoplayer.core

/**
 * Where a video plays; Media3MediaItemFactory turns it into the label shown in the system media
 * session.
 */
enum class PlaybackScene {
    UNKNOWN,
    BANNER,
    AD,
    NEWS_LIST,
    NEWS_DETAIL,
    MEDIA_HOME,
    SHORT_VIDEO,
    LIVE,
    FLOAT_WINDOW,
    WITNESS,
}
