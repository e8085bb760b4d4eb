/*
 * Loads one page of comments for an article, paging with the base class's pageNumber. load picks
 * the endpoint from commentType and sends the page, the article id, the stored oauth_token and a
 * timestamp. onSuccess copies the response's list into a new BaseViewModel list and passes it to
 * the listener, with isPaging set to true in the constructor.
 */
package cn.com.elrotor.mobile.xiangwen.comment

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface

@SuppressLint("CheckResult")
class XiangWenCommentListModel(
    private val listener: IBaseModelListener<List<BaseViewModel>>,
    private val articleId: String,
    private val commentType:String
): MvvmBaseModel<XiangWenCommentBean, List<BaseViewModel>>(
    isPaging = true, null, null,
    listener = listener) {

    override suspend fun load() {
        // Current epoch milliseconds as a string, so each request carries a different value.
        val date = System.currentTimeMillis().toString()
        // "0" uses fetchCommentsDefault; every other value uses fetchCommentsByType with the same
        // arguments.
        if("0"==commentType){
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
                .fetchCommentsDefault(pageNumber.toString(),
                    articleId,
                    SharedPreferencesTools.getStringValue("oauth_token"),
                    date)
                .subscribe(
                    BaseObserver(this,this)
                )
        }else {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
                .fetchCommentsByType(pageNumber.toString(),
                    articleId,
                    SharedPreferencesTools.getStringValue("oauth_token"),
                    date)
                .subscribe(
                    BaseObserver(this,this)
                )
        }
    }

    /**
     * Only the error message is passed on; the page is not retried here.
     */
    override fun onFailure(error: ResponseThrowable) {
        loadFail(error.message)
    }

    override fun onSuccess(bean: XiangWenCommentBean, isRefresh: Boolean) {
        val dataList = arrayListOf<BaseViewModel>()
        // Null data, a null list or an empty list all leave dataList empty. The empty list is
        // still sent to the listener, so a page with no items still reports a result.
        if (bean.data != null && bean.data?.list != null && bean.data?.list?.isNotEmpty()!!) {
            dataList.addAll(bean.data?.list!!)
        }


        notifyResultToListener(bean, dataList, isRefresh)

    }
}
