package com.evnedor.wxhn.newslist.home.utils

import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem
import cn.com.elrotor.mobile.common.customview.BaseRouter

/**
 * Turns news items of the Xhn Rmt platform into the app's list types.
 */
object XhnRmtNewsListConverterUtil {
    fun getRouter(item: XhnRmtNewsItem): BaseRouter = BaseRouter().apply {
        id = item.id
        newsId = item.id
        title = item.title
        url = item.url
        pic = item.picUrl
        picUrl = item.picUrl
        publishTime = item.publishTime
    }
}
