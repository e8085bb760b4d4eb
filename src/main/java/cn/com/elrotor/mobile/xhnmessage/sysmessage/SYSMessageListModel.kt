/*
 * Loads one page of system messages and turns each entry into a SYSMessageViewModel for the list
 * listener. load() sends the request with the base model's current pageNumber and subscribes a
 * BaseObserver built from this model. onSuccess and onFailure are the model's handlers for the
 * outcome. While it converts entries, onSuccess also compares each message's createTime with a
 * stored last-seen time. When a message is newer, it saves that time and posts a
 * MessageRefreshEvent.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface
import cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview.SYSMessageViewModel

class SYSMessageListModel(val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>) : MvvmBaseModel<SYSMessageListBean, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener) {
    @SuppressLint("CheckResult")
    override suspend fun load() {
        val messageApi = TuiGuangApi.getApiForRxJava(MessageApiInterface::class.java)
        // The `!!` throws if the application instance is null, before any request is sent.
        val channelId = ComposeBaseApplication.instance!!.channelId
        val token = SharedPreferencesTools.getUserInfo("oauth_token")
        // The page comes from the base model's paging state, so whichever page the base model
        // points at is the one loaded.
        val page = pageNumber
        messageApi.getSysMessageList("v2", channelId, token, "5", page).subscribe(BaseObserver(this, this))

    }

    override fun onFailure(e: ResponseThrowable) {
        // Only the error message is passed on to the base model's failure path.
        loadFail(e.message)
    }

    override fun onSuccess(t: SYSMessageListBean, isRefresh: Boolean) {
        var result = ArrayList<BaseViewModel>()
        // A null data list produces an empty result, which is still sent to the listener below.
        t.data?.forEach {
            val item = SYSMessageViewModel(0)
            item.messageId = it.messageId
            item.messageTypeId = it.messageTypeId
            item.tagTypeId = it.tagTypeId
            // A newer system message than the last one seen triggers a refresh event
            if (SharedPreferencesTools.getLastSysMessageTime() < it.createTime) {
                // The stored time is updated inside the loop. With createTimes 300, 200, 100
                // against a stored 150, only 300 posts an event. In ascending order (100, 200,
                // 300), both 200 and 300 post one.
                SharedPreferencesTools.setLastSysMessageTime(it.createTime)
                RxBus.getDefault().post(MessageRefreshEvent(0))
            }
            // The comparison above uses the raw createTime. Only the displayed text uses the value
            // divided by 1000.
            item.createTime = DateUtil.formatFriendlyTime(it.createTime / 1000)
            item.appParam = it.appParam
            item.flag = it.flag
            item.messageContent = it.messageContent
            item.messagePic = it.messagePic
            item.title = it.title
            item.messageTypeName = it.messageTypeName
            item.jumpUrl = it.jumpUrl
            result.add(item)
        }
        // The result holds only this page's items, and isRefresh is passed through unchanged.
        notifyResultToListener(t, result, isRefresh)
    }

}
