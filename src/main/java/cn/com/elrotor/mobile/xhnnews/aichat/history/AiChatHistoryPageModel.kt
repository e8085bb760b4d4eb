/*
 * Loads one page of the signed-in reader's chat history and hands the records to the listener as
 * AiChatHistoryViewModel items, without cache. load sends the base class's pageNumber with the
 * stored oauth token.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.history

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.aichat.api.AiChatApiInterface
import cn.com.elrotor.mobile.xhnnews.aichat.api.AiChatHistoryBean

/**
 * AI 助手历史记录的 Model：按页载入登录读者问过的问题，新的在前
 */
class AiChatHistoryPageModel(listener: IBaseModelListener<List<AiChatHistoryViewModel>>) :
    MvvmBaseModel<AiChatHistoryBean, List<AiChatHistoryViewModel>>(true, listener = listener, useCache = false) {

    override suspend fun load() {
        // A missing token is still sent, as a blank value, and the server's response decides the
        // result.
        val token = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""
        // stateCode 1 is success. Any other code fails with the server message, an API error fails
        // with its body, and any other response type fails with null.
        when (val response = XhnRmtApi.getService(AiChatApiInterface::class.java).history(token, pageNumber)) {
            is NetworkResponse.Success ->
                if (response.body.stateCode == 1) onSuccess(response.body, false) else loadFail(response.body.message)
            is NetworkResponse.ApiError -> loadFail(response.body)
            else -> loadFail(null)
        }
    }

    override fun onSuccess(t: AiChatHistoryBean, isFromCache: Boolean) {
        // A null data list gives the listener an empty page.
        notifyResultToListener(t, t.data.orEmpty().map { AiChatHistoryViewModel(it) }, isFromCache)
    }
}
