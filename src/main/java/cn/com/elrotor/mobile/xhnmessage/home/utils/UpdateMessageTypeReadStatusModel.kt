/*
 * Sends a read-status update for messages: all unread ones, all in one type, or a single message.
 * Each public mark method writes statusMode and the matching id into the shared fields, clears the
 * others, then calls refresh(). load() reads those fields to build the updateMessageStatus
 * request.
 */
package cn.com.elrotor.mobile.xhnmessage.home.utils

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface

/**
 * 修改消息已读状态
 */
internal class UpdateMessageTypeReadStatusModel(val iBaseModelListener: IBaseModelListener<VocBaseResponse>) :
    MvvmBaseModel<VocBaseResponse, VocBaseResponse>(false, listener = iBaseModelListener, useCache = false) {

    /**
     * 状态修改类型 1=一键已读 2=某一个消息类型下的一键已读 3=将某一条消息置为已读
     */
    private var statusMode: String? = null
    /**
     * Sent only in mode "2"; the other mark methods reset it to null.
     */
    private var typeId: String? = null
    /**
     * Sent only in mode "3"; markAllRead and markTypeRead reset it to null.
     */
    private var messageId: String? = null
    private var userId: String? = null

    /**
     * 将所有未读消息置为已读状态
     */
    fun markAllRead() {
        // Clearing all ids keeps a typeId or messageId from an earlier call out of this request,
        // so mode "1" goes out with null ids.
        statusMode = "1"
        typeId = null
        messageId = null
        userId = null
        refresh()
    }

    /**
     * 修改某一个消息类型下的未读消息为已读状态
     * @param typeId 有且仅当statusMode=2时，消息类别id必传
     */
    fun markTypeRead(typeId: String?) {
        statusMode = "2"
        this.typeId = typeId
        messageId = null
        userId = null
        refresh()
    }

    /**
     * 将某一条消息置为已读
     * @param messageId 有且仅当statusMode=3时，消息id必传
     */
    fun markMessageRead(messageId: String?) {
        statusMode = "3"
        typeId = null
        this.messageId = messageId
        userId = null
        refresh()
    }

    override suspend fun load() {
        // Without a logged-in user no request is built, so this call reaches neither onSuccess nor
        // onFailure.
        if (!SharedPreferencesTools.isLogin()) {
            return
        }
        TuiGuangApi.getApiForRxJava(MessageApiInterface::class.java)
            .updateMessageStatus(
                "v2",
                ComposeBaseApplication.instance!!.channelId,
                SharedPreferencesTools.getUserInfo("oauth_token"),
                statusMode,
                typeId,
                messageId,
                userId
            )
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: VocBaseResponse, isRefresh: Boolean) {
        // The response is both the raw result and the data, since both type parameters of the
        // model are VocBaseResponse.
        notifyResultToListener(t, t, isRefresh)
    }
}
