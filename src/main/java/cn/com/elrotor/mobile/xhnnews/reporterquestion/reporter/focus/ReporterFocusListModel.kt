/*
 * Loads reporters for the list screens and wraps each one in a ReporterItemViewModel before
 * passing the result on through notifyResultToListener. The mine flag picks the followed list or
 * the full list. It starts true, and ReportListViewModel sets it to false. useCache = false is
 * passed to the base model.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.reporterquestion.api.ReporterQuestionApiInterface
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.ReporterBean
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.ReporterListBean

/**
 * 记者列表：mine 为 true 时是我关注的记者（未登录时为空，不去问服务器），否则是全部记者
 */
class ReporterFocusListModel(listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<ReporterListBean, List<BaseViewModel>>(listener = listener, useCache = false) {
    var mine = true

    override suspend fun load() {
        // A logged-out user gets an empty bean through onSuccess, without any request being made.
        if (mine && !SharedPreferencesTools.isLogin()) {
            onSuccess(ReporterListBean(), false)
            return
        }
        val api = XhnRmtApi.getService(ReporterQuestionApiInterface::class.java)
        // A missing token is sent as an empty string.
        val token = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""
        // The same token goes to whichever of the two calls mine selects.
        when (val response = if (mine) api.getMyFocusReporters(token) else api.getReporterList(token)) {
            is NetworkResponse.Success ->
                if (response.body.stateCode == 1) onSuccess(response.body, false) else loadFail(response.body.message)
            else -> loadFail(null)
        }
    }

    override fun onSuccess(t: ReporterListBean, isFromCache: Boolean) {
        // Null data becomes an empty list. The raw bean is passed along with the mapped items.
        notifyResultToListener(t, t.data.orEmpty().map { ReporterItemViewModel(it) }, isFromCache)
    }
}

/** 记者列表的一项 */
class ReporterItemViewModel(val reporter: ReporterBean) : BaseViewModel()
