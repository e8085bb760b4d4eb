/*
 * load makes no request. It passes the card that SmartCardActivity set, or an empty card, to
 * onSuccess. onSuccess wraps each news item in a SmartCardSubViewModel and hands the list to the
 * listener, always marked as not from cache.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.xhnnews.smartcard.bean.SmartCardBean
import cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardSubViewModel

/** 智能卡页面的数据：信息流带来的卡片（card）中的全部新闻 */
class SmartCardPageModel(listener: IBaseModelListener<List<SmartCardSubViewModel>>) :
    MvvmBaseModel<SmartCardBean, List<SmartCardSubViewModel>>(listener = listener, useCache = false) {
    /**
     * Must be set before load runs. If it is null, the page gets an empty list.
     */
    var card: SmartCardBean? = null

    override suspend fun load() {
        onSuccess(card ?: SmartCardBean(), false)
    }

    override fun onSuccess(t: SmartCardBean, isFromCache: Boolean) {
        notifyResultToListener(t, t.news.orEmpty().map { SmartCardSubViewModel(it) }, isFromCache)
    }
}
