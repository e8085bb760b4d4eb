/*
 * Backs the comment page with two models. The list model built by createModel loads the comments,
 * and a separate add-comment model, fixed to the same articleId and commentType, sends a new
 * comment. submitComment hands the text to that second model. Its listener posts the server's
 * reply text, or a fallback, to toastEvent, and on success calls refresh() so the list is
 * requested again.
 */
package cn.com.elrotor.mobile.xiangwen.comment

import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * 评论页：评论列表（XiangWenCommentListModel），发表评论（XiangWenAddCommentModel）后提示服务器的回复并重新加载列表
 */
class XiangWenCommentActViewModel(private val articleId: String, private val commentType: String) :
    MvvmBaseViewModel<BaseViewModel>() {
    /**
     * Toast text for the page. Both listener callbacks use postValue, so they may run on any
     * thread.
     */
    val toastEvent = MutableLiveData<String>()

    private val addCommentModel = XiangWenAddCommentModel(object : IBaseModelListener<String> {
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: String?, vararg pageResult: PagingResult?) {
            // A null reply from the server falls back to the fixed success text before the list is
            // reloaded.
            toastEvent.postValue(data ?: "评论成功")
            refresh()
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
            // Failure does not reload; only the message, or a fixed failure text when the response
            // or its message is null, is shown.
            toastEvent.postValue(response?.message ?: "评论失败")
        }
    }, articleId, commentType)

    override fun createModel() = XiangWenCommentListModel(this, articleId, commentType)

    fun submitComment(content: String) {
        addCommentModel.updateContent(content)
    }
}
