package cn.com.elrotor.mobile.wxhn.ad.view

/**
 * How the welcome pager moves from one ad to the next.
 */
enum class WelcomePageEffect {
    /** Pages fade in place. */
    CROSSFADE,

    /** Pages slide horizontally. */
    SLIDE,
}
