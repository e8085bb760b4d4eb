/*
 * Loads one page of replies to the user's comments and turns each entry into a
 * CommentReplyViewModel for the list. load() signs the request with deviceid, time and hash from
 * XhnapiApi.getRequestParams and sends the current pageNumber. onSuccess maps the returned list
 * and passes both the bean and the built view models to the listener, with isRefresh forwarded
 * unchanged.
 */
package cn.com.elrotor.mobile.xhnmessage.mycomment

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
import cn.com.elrotor.mobile.xhnmessage.mycomment.itemview.CommentReplyViewModel

/**
 * @description 评论回复列表
 */
class CommentReplyListModel(val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<CommentReplyListBean, List<BaseViewModel>>(
        true,
        null,
        null,
        listener = iBaseModelListener,
        useCache = false
    ) {

    override suspend fun load() {
        // Keys missing from the map give null, which is passed to the call as is.
        val map = XhnapiApi.getRequestParams("comment")
        XhnRmtApi.getApiForRxJava(XhnapiInterface::class.java)
            .getCommentReplyList(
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

    override fun onSuccess(t: CommentReplyListBean, isRefresh: Boolean) {
        val itemViewModels = arrayListOf<BaseViewModel>()
        // When data is null the list stays empty but the listener is still notified, so the screen
        // gets an empty page rather than no result.
        t.data?.let { data ->
            data.list.forEach {
                itemViewModels.add(
                    CommentReplyViewModel().apply {
                        // This strips a leading "nickname：" with a full-width colon. With nickname
                        // "Li", "Li：hi" becomes "hi". The rest of the text is kept whole,
                        // so "Li：a Li：b" becomes "a Li：b". The size check protects `get(1)`.
                        content = if (it.replyContent?.startsWith(it.nickname + "：") == true&&it.replyContent?.split(it.nickname + "：")?.size?:0>1) {
                            it.replyContent?.split(it.nickname + "：", limit = 2)?.get(1)
                        } else it.replyContent
                        // time is converted to text as given, while replyTime goes through
                        // DateUtil.formatTime below.
                        this.time = it.time.toString()
                        subTitle = it.subTitle
                        title = it.title
                        // Built from the entry's own nickname and content, so nickname "Li" with
                        // content "ok" shows "Li：ok".
                        thisReplyContent = it.nickname + "：" + it.content
                        thisReplyTime = DateUtil.formatTime(it.replyTime.toInt())
                        orginReplyContent = it.originReplyContent
                        replyShowState = it.replyShowState
                    }
                )
            }
        }
        notifyResultToListener(t, itemViewModels, isRefresh)
    }
}
