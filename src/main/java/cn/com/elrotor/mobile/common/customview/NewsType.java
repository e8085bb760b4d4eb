package cn.com.elrotor.mobile.common.customview;

/**
 * 新闻条目的类型，决定点击后打开哪种页面（见 IntentUtil.handleRoute）
 */
public enum NewsType {
    /** 普通新闻 */
    NORMAL_NEWS("0"),
    /** 专题 */
    ZHUANTI("2"),
    /** 版块快讯 */
    ZHUANTI_QUICK(""),
    /** 图集 */
    TUJI("1"),
    /** 列表视频 */
    LIST_VIDEO("4"),
    /** 短视频 */
    SHORT_VIDEO("4"),
    /** 视频详情 */
    DETAIL_VIDEO("14"),
    /** 视频合集 */
    VIDEO_COLLECTION(""),
    /** 直播 */
    LIVE_BROADCAST("5"),
    /** 投票 */
    VOTE("");

    /** The numeric news type (IsAtlas / news_type) the server gives items of this kind; empty when it has none of its own. */
    public final String flag;

    NewsType(String flag) {
        this.flag = flag;
    }
}
