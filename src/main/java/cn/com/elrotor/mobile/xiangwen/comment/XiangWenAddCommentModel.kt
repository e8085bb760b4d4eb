/*
 * Sends one comment to the server. The text arrives through updateContent, and load posts it with
 * the stored oauth_token either as a comment on an article or as a reply to a comment. On success,
 * the bean's message is forwarded to the listener as the result.
 */
package cn.com.elrotor.mobile.xiangwen.comment

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenAddCommentBean
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface

@SuppressLint("CheckResult")
class XiangWenAddCommentModel(
    private val listener: IBaseModelListener<String>,
    private val targetId: String,
    private val commentType:String
): MvvmBaseModel<XiangWenAddCommentBean, String>(isPaging = false, "", null,
    listener = listener) {
    /**
     * Null until updateContent runs; load sends whatever this field holds at that moment.
     */
    private var content: String? = null
    override suspend fun load() {
        // Only the exact string "0" selects commentArticle. Any other commentType, including "",
        // calls replyComment with the same targetId.
        if("0"==commentType){
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
                .commentArticle(targetId,
                    content,
                    SharedPreferencesTools.getStringValue("oauth_token"))
                .subscribe(
                    BaseObserver(this,this)
                )
        }else {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
                .replyComment(targetId,
                    content,
                    SharedPreferencesTools.getStringValue("oauth_token"))
                .subscribe(
                    BaseObserver(this,this)
                )
        }

    }
    /**
     * A failed request reaches the listener only as its error message.
     */
    override fun onFailure(error: ResponseThrowable) {
        loadFail(error.message)
    }

    fun updateContent(content:String?) {
        // Set before refresh() is called, so any load started from it reads the new text.
        this.content = content
        refresh()
    }

    override fun onSuccess(bean: XiangWenAddCommentBean, isRefresh: Boolean) {
        notifyResultToListener(bean, bean.message, isRefresh)

    }
}
