/*
 * Fetches the message type list and hands its data section to the listener. load() calls
 * getMessageTypeList with the "v2" version, the application's channel id and the stored
 * oauth_token, and subscribes a BaseObserver built on this model. The result comes back through
 * onSuccess or onFailure below.
 */
package cn.com.elrotor.mobile.xhnmessage.home

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface

/**
 * 消息类型列表
 */
internal class MessageTypeListModel(val iBaseModelListener: IBaseModelListener<MessageTypeListBean.Data>) :
    MvvmBaseModel<MessageTypeListBean, MessageTypeListBean.Data>(
        false,
        "message_type_list_model",
        null,
        listener = iBaseModelListener,
        useCache = false
    ) {

    override suspend fun load() {
        // ComposeBaseApplication.instance must be set before load runs, since the !! throws
        // otherwise.
        TuiGuangApi.getApiForRxJava(MessageApiInterface::class.java)
            .getMessageTypeList(
                "v2",
                ComposeBaseApplication.instance!!.channelId,
                SharedPreferencesTools.getUserInfo("oauth_token")
            )
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: MessageTypeListBean, isRefresh: Boolean) {
        // Listeners receive only t.data as the result, with the full bean passed alongside as the
        // first argument.
        notifyResultToListener(t, t.data, isRefresh)
    }
}
