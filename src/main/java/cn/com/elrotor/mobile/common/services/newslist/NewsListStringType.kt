package cn.com.elrotor.mobile.common.services.newslist

/**
 * The kinds of news list (NewsListParams.type); value and type are the same text.
 */
enum class NewsListStringType(@JvmField val value: String) {
    NORMAL("normal"),
    GROUP("group"),
    HOT_24_HOURS_NEWS("hot24"),
    JIN_RI_LA_PING("jinrilaping"),
    MAIN_EDITOR_RECOMMEND("editor_recommend"),
    YAO_WEN_TUI_SONG("yaowen_push"),
    XIANGYING("xiangying"),
    LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST("zhuanti_tag"),
    XIANGXIANG_LEADER_NEWS("leader_news"),
    /** The user's favourites (kept on the device). */
    COLLECTION("collection");

    val type: String get() = value
}
