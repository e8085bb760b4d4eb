/*
 * Loads one page of messages of a single type and converts each entry into a TougaoViewModel for
 * the list listener. The type is taken from the constructor, and caching is turned off in the base
 * model. Each entry is copied field by field, including status, with its time shown as a formatted
 * date. Unlike the system message list, it keeps no last-seen time and posts no refresh event.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface
import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel

/**
 * When no messageTypeId is given, it defaults to "4". That value is sent as the type argument of
 * every request this model makes.
 */
class TougaoListModel(val iBaseModelListener:IBaseModelListener<List<BaseViewModel>>,val messageTypeId: String = "4"): MvvmBaseModel<TougaoListBean, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener, useCache = false) {
    @SuppressLint("CheckResult")
    override suspend fun load() {
        val messageApi = TuiGuangApi.getApiForRxJava(MessageApiInterface::class.java)
        // The `!!` throws if the application instance is null.
        val channelId = ComposeBaseApplication.instance!!.channelId
        val token = SharedPreferencesTools.getUserInfo("oauth_token")
        val page = pageNumber
        // The request uses the base model's current pageNumber and this model's messageTypeId.
        messageApi.getMessageList("v2", channelId, token,messageTypeId, page).subscribe(BaseObserver(this,this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: TougaoListBean, isRefresh: Boolean) {
        var result = ArrayList<BaseViewModel>()
        // A null data list leaves the result empty, and the empty result is still delivered.
        t.data?.forEach {
            val item = TougaoViewModel(0)
            item.messageId = it.messageId
            item.messageTypeId = it.messageTypeId
            item.tagTypeId = it.tagTypeId
            // The time is divided by 1000 and then shown as a formatted date rather than a
            // relative time.
            item.createTime = DateUtil.formatDateTime(it.createTime / 1000)
            item.appParam = it.appParam
            item.flag = it.flag
            item.messageContent = it.messageContent
            item.status = it.status
            item.messagePic = it.messagePic
            item.title = it.title
            item.messageTypeName = it.messageTypeName
            item.jumpUrl = it.jumpUrl

            result.add(item)
        }
        // Only this page's items are delivered, and isRefresh is passed through unchanged.
        notifyResultToListener(t, result, isRefresh)
    }
}
