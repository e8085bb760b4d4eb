/*
 * Passes the activity and article to the share service from SPIInstance, which makes and shares a
 * poster.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.utils

import android.app.Activity
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.services.SPIInstance

/** 为文章生成分享海报并分享 */
fun shareNewsDetail(activity: Activity, news: News_detail) {
    SPIInstance.shareService.sharePoster(activity, news)
}
