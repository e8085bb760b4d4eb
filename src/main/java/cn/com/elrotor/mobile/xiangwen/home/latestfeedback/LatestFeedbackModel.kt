/*
 * Loads pages from getLatestFeedback and converts each complaint in a reply into a view model
 * through CommonViewModelConvertUtils, passing the list to the listener with
 * notifyResultToListener. load() clears cursor when the base class reports the first page, then
 * sends the page number, cursor and stored oauth_token. Replies arrive in onSuccess or onFailure
 * through the BaseObserver bound to this model.
 */
package cn.com.elrotor.mobile.xiangwen.home.latestfeedback

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.utils.CommonViewModelConvertUtils

/**
 * 近期有反馈的舆情信息
 */
class LatestFeedbackModel(val listener: IBaseModelListener<List<@JvmWildcard BaseViewModel>>) :
    MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>>(
        isPaging = true,
        cacheKey = "xiangwen_home_latest_feedback_pref",
        null,
        listener = listener,
    ) {

    var cursor: String? = null

    /**
     * The cursor is reset before the request is built, so a first-page load always sends null.
     */
    override suspend fun load() {
        if (isFirstPage()) {
            cursor = null
        }
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
            .getLatestFeedback(pageNumber.toString(),cursor,SharedPreferencesTools.getUserInfo("oauth_token"))
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        // Only the error message is forwarded to loadFail.
        loadFail(e.message)
    }

    override fun onSuccess(t: XiangWenHomeBean, isRefresh: Boolean) {
        val viewModels: MutableList<BaseViewModel> = ArrayList()
        // A null data or complaints list yields an empty list, which is still delivered to the
        // listener.
        t.data?.complaints?.forEach {
            viewModels.add(CommonViewModelConvertUtils.toViewModel(it))
        }
        notifyResultToListener(t, viewModels, isRefresh)
    }

}
