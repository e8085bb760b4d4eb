/*
 * Wraps one news item of the card page and gives it that item's router, so the object passed to
 * ReadNewsUtil.open carries it.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.model

import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil

/** 智能卡页面中的一条新闻 */
class SmartCardSubViewModel(val newsItem: XhnRmtNewsItem) : BaseViewModel() {
    init {
        router = XhnRmtNewsListConverterUtil.getRouter(newsItem)
    }
}
