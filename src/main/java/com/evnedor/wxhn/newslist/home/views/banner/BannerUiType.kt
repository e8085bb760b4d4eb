package com.evnedor.wxhn.newslist.home.views.banner

/**
 * How a banner is drawn, from its BannerViewModel.videoType: "5" the channel banner inside the
 * list (inset, rounded, centred dots), "4" the video build's 16:9 cards (cross-fading, bar
 * indicators), "99" an ad in a news page (AdSection). Any other value: a full-width picture.
 */
enum class BannerUiType(val videoType: String, val carouselHeight: Int) {
    HORIZONTAL_BANNER("5", 196),
    CARD_16_9("4", 196),
    DETAIL_AD("99", 120);

    companion object {
        /** The full-width banner's height (16:9 of the 375 wide design). */
        const val DEFAULT_HEIGHT = 211

        @JvmStatic
        fun fromVideoType(videoType: String?): BannerUiType? = entries.firstOrNull { it.videoType == videoType }

        /** The carousel's height in design units. */
        @JvmStatic
        fun carouselHeightOf(videoType: String?): Int = fromVideoType(videoType)?.carouselHeight ?: DEFAULT_HEIGHT
    }
}
