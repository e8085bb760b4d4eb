/*
 * Turns one broadcast API response into display rows. load requests the latest issue of its type
 * without cache. stateCode 1 counts as success; any other code, an API error or any other response
 * type fails, with the server message, the error body or null. onSuccess builds one header row
 * followed by numbered news rows. The hot24 and morning subclasses differ only in type and in
 * whether the header auto-plays.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.aibroadcast.api.AiBroadcastApiInterface
import cn.com.elrotor.mobile.xhnnews.aibroadcast.api.AiBroadcastBean

/** 本期播报（标题、音频）；autoPlay 时页面载入后即播放 */
class AiBroadcastHeader(val broadcast: AiBroadcastBean.Broadcast, var autoPlay: Boolean) : BaseViewModel()

/** 本期播报的一条新闻，number 为序号（从 1 起） */
class AiBroadcastNews(val number: Int, val news: AiBroadcastBean.Item) : BaseViewModel()

/**
 * 一栏 AI 播报的 Model：载入 type 栏（morning / hot24）最新一期，交给页面的是本期（AiBroadcastHeader）和其播报的各条新闻
 */
open class AiBroadcastListModel(
    private val type: String,
    private val autoPlay: Boolean,
    listener: IBaseModelListener<@JvmSuppressWildcards List<BaseViewModel>>,
) : MvvmBaseModel<AiBroadcastBean, List<BaseViewModel>>(listener = listener, useCache = false) {

    override suspend fun load() {
        when (val response = XhnRmtApi.getService(AiBroadcastApiInterface::class.java).getBroadcast(type, "")) {
            is NetworkResponse.Success ->
                if (response.body.stateCode == 1) onSuccess(response.body, false) else loadFail(response.body.message)
            is NetworkResponse.ApiError -> loadFail(response.body)
            else -> loadFail(null)
        }
    }

    override fun onSuccess(t: AiBroadcastBean, isFromCache: Boolean) {
        val broadcast = t.data
        // A null data yields an empty list. Three items yield header, 1, 2, 3. A null items list
        // yields only the header.
        val items = if (broadcast == null) emptyList() else listOf(AiBroadcastHeader(broadcast, autoPlay)) +
            broadcast.items.orEmpty().mapIndexed { index, item -> AiBroadcastNews(index + 1, item) }
        notifyResultToListener(t, items, isFromCache)
    }
}
