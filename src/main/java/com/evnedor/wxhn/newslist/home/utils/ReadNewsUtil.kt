package com.evnedor.wxhn.newslist.home.utils

import android.content.Context
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.IHistoryService
import cn.com.elrotor.mobile.common.services.IntentUtil

/**
 * Opening list items: the item goes into the reading history (which also marks it as read), then
 * its page opens.
 */
object ReadNewsUtil {
    /** Whether the news item was opened before (SharedPreferencesTools.addReadNewsId). */
    @JvmStatic
    fun isRead(newsId: String?): Boolean {
        if (newsId.isNullOrEmpty()) return false
        val ids = SharedPreferencesTools.getString("read_news_ids", "")
        return ",$ids,".contains(",$newsId,")
    }

    /** Records the item as read and opens it. */
    @JvmStatic
    fun open(context: Context, newsId: String?, item: BaseViewModel) {
        if (!newsId.isNullOrEmpty()) {
            VocServiceLoader.load(IHistoryService::class.java)?.addHistory(newsId, item.newsListString)
        }
        IntentUtil.navigate(context, item.router)
    }
}
