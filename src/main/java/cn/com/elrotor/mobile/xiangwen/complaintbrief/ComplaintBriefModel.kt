/*
 * Fetches reporter actions through TsApi as an RxJava call and turns each one into a
 * ComplaintBriefRecyclerViewItemViewModel. load sends the current pageNumber and the stored
 * oauth_token. BaseObserver routes the reply to onSuccess or onFailure. These pass the converted
 * list, or the error message, on to the listener given to the constructor.
 */
package cn.com.elrotor.mobile.xiangwen.complaintbrief

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.ReporterActionBean
import cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview.ComplaintBriefRecyclerViewItemViewModel

class ComplaintBriefModel(private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<ReporterActionBean, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener) {

    override suspend fun load() {
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
            .getReporterActions("5", pageNumber.toString(), SharedPreferencesTools.getStoredString("oauth_token"))
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        // Only the throwable's message reaches the listener, through loadFail.
        loadFail(e.message)
    }

    override fun onSuccess(t: ReporterActionBean, isRefresh: Boolean) {
        val list = ArrayList<BaseViewModel>()
        // A missing data block or action list still produces an empty list, which is reported like
        // any other page.
        val actionList = t.data?.actionList
        if (actionList != null) {
            for (item in actionList) {
                list.add(ComplaintBriefRecyclerViewItemViewModel().apply {
                    this.title = item.title
                    this.publishTime = item.publishTime
                    this.type = item.type
                    this.url = item.url
                    this.id = item.id
                    // Only the first subtitle is copied. When the list is null or empty, the item
                    // view model keeps its own default subtitle.
                    if (!item.subtitleList.isNullOrEmpty() && item.subtitleList!!.size > 0) {
                        subtitle = item.subtitleList!![0]
                    }
                })
            }
        }
        // The raw bean, the converted list and isRefresh all go to notifyResultToListener.
        notifyResultToListener(t, list, isRefresh)
    }
}
