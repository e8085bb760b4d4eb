package com.evnedor.wxhn.newslist.home.utils

import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.composebase.utils.GsonUtils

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

    /** The list item of a news item of the platform (a video, isAtlas 4, gives a VideoViewModel). */
    fun convert(item: XhnRmtNewsItem): BaseViewModel? = convertToViewModel(News_list().apply {
        newsID = item.id
        title = item.title
        Url = item.url
        pic = item.picUrl
        PublishTime = item.publishTime ?: 0L
        IsAtlas = item.isAtlas
        absContent = item.summary
        video = item.video?.let { GsonUtils.toJson(it) }
    })

    /** The list item of a news row of the platform: a video row gives a VideoViewModel. */
    fun convertToViewModel(news: News_list): BaseViewModel? = NewsListConverterUtil.convertToViewModel(news, null)

    fun createRouter(news: News_list): BaseRouter = NewsListConverterUtil.getRouter(news)
}
