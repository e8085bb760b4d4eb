/*
 * Loads one page of the user's likes and maps each entry to a SupportViewModel for the list. The
 * request uses the same "comment" signing parameters and pageNumber as the comment reply list.
 * onSuccess copies the title, times, reply texts and share data onto each item before notifying
 * the listener with the bean and the item list.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhn.XhnapiApi
import cn.com.elrotor.mobile.xhnmessage.api.XhnapiInterface
import cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportViewModel

/**
 * 我的点赞列表
 */
class MySupportListModel(val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<MySupportListBean, List<BaseViewModel>>(
        true,
        null,
        null,
        listener = iBaseModelListener,
        useCache = false
    ) {
    override suspend fun load() {
        // deviceid, time and hash all come from this one map, so they belong to the same call of
        // getRequestParams.
        val map = XhnapiApi.getRequestParams("comment")
        XhnRmtApi.getApiForRxJava(XhnapiInterface::class.java)
            .getMySupportList(
                ComposeBaseApplication.instance!!.channelId,
                    pageNumber.toString(),
                map["deviceid"],
                map["time"],
                map["hash"]
            )
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: MySupportListBean, isRefresh: Boolean) {
        val itemViewModels = arrayListOf<BaseViewModel>()
        // A null data leaves the list empty; the listener is still called.
        t.data?.let { data ->
            data.list.forEach {
                itemViewModels.add(SupportViewModel().apply {
                    // time is assigned directly here, unlike the reply list, which converts it
                    // with toString().
                    this.time = it.time
                    subTitle = it.subTitle
                    title = it.title
                    supportTime = DateUtil.formatTime(it.supportTime.toInt())
                    // Prefixed with the nickname and a full-width colon, as in "Li：ok".
                    supportContent = it.nickname + "：" + it.content
                    thisReplyContent = it.thisReplyContent
                    replyContent = it.replyContent
                    shareTitle = it.shareTitle
                    shareUrl = it.shareUrl
                    shareImage = it.shareImage
                })
            }
        }
        notifyResultToListener(t, itemViewModels, isRefresh)
    }
}
