package cn.com.elrotor.mobile.common.customview;

/**
 * 新闻条目的类型，决定点击后打开哪种页面（见 IntentUtil.handleRoute）
 */
public enum NewsType {
    /** 普通新闻 */
    NORMAL_NEWS,
    /** 专题 */
    ZHUANTI,
    /** 版块快讯 */
    ZHUANTI_QUICK,
    /** 图集 */
    TUJI,
    /** 列表视频 */
    LIST_VIDEO,
    /** 短视频 */
    SHORT_VIDEO,
    /** 视频详情 */
    DETAIL_VIDEO,
    /** 视频合集 */
    VIDEO_COLLECTION,
    /** 直播 */
    LIVE_BROADCAST,
    /** 投票 */
    VOTE
}
