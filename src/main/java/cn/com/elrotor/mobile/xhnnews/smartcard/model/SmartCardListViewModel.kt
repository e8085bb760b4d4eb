/*
 * Wraps one card for the news feed, where its first news item stands for the whole card.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.model

import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnnews.smartcard.bean.SmartCardBean
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil

/** 信息流中的智能卡：显示卡片的第一条新闻（newsItem），视频新闻显示为横栏视频 */
class SmartCardListViewModel(val card: SmartCardBean) : BaseViewModel() {
    /**
     * Re-read from card on every access. It is null when news is null or empty.
     */
    val newsItem: XhnRmtNewsItem?
        get() = card.news?.firstOrNull()

    /**
     * With no news the router stays null.
     */
    init {
        // The card's like and share act for its news.
        router = newsItem?.let { XhnRmtNewsListConverterUtil.getRouter(it) }
    }

    /**
     * Only exactly 1 hides interaction. 0 or any other value keeps it shown.
     */
    val isInteractionHidden: Boolean
        get() = card.hideInteraction == 1

    /**
     * False when the card has no news, because a null isAtlas never equals ATLAS_VIDEO.
     */
    val isVideo: Boolean
        get() = newsItem?.isAtlas == NewsListConverterUtil.ATLAS_VIDEO
}
