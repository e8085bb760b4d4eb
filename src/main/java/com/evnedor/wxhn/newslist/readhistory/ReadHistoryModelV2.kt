/*
 * Supplies the read-history list to an IBaseModelListener by decoding News_list records saved as
 * JSON in shared preferences and converting them with NewsListConverterUtil. load reads and
 * decodes the stored history, and onSuccess forwards results it is given. Both hand their list to
 * deliverList, which notifies the listener with the cache flag passed in.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.text.TextUtils
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import com.google.gson.reflect.TypeToken
import java.util.LinkedList

class ReadHistoryModelV2(val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<List<BaseViewModel>?, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener) {
    override suspend fun load() {
        // Only the first page is served, from the history stored locally as JSON
        if (pageNumber == 0 && !TextUtils.isEmpty(SharedPreferencesTools.getReadHistory())) {
            // An anonymous TypeToken subclass keeps the full generic type LinkedList<News_list>
            // for the decoder, which a plain class literal would lose to erasure.
            val objectType = object : TypeToken<LinkedList<News_list>>() {}.type
            val persistenceNewsList: List<News_list> =
                GsonUtils.fromLocalJson(SharedPreferencesTools.getReadHistory(), objectType)
            // An empty stored array is reported as null, the same as having no history at all.
            if (persistenceNewsList.size == 0) {
                deliverList(null, false)
            } else {
                deliverList(NewsListConverterUtil.convertNewsList(persistenceNewsList), false)
            }
        } else {
            // Pages after the first, or a missing history, also report null rather than an empty
            // list.
            deliverList(null, false)
        }
    }

    override fun onFailure(e: ResponseThrowable) {
    }

    override fun onSuccess(t: List<BaseViewModel>?, isFromCache: Boolean) = deliverList(t, isFromCache)

    fun deliverList(newsList: List<BaseViewModel>?, isCache: Boolean) {
        notifyResultToListener(null, newsList, isCache)
    }
}
