/*
 * Pages through the logged-in user's complaints from the TsApi server. load picks the own or
 * followed endpoint by the followed flag. It sends the current page number and the stored oauth
 * token, and it subscribes a BaseObserver that routes the outcome to onSuccess or onFailure. On
 * success each complaint becomes a list card, and the cards go to the listener with the
 * end-of-list flag.
 */
package cn.com.elrotor.mobile.xiangwen.mycomplaint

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
 * 我的投诉（followed 为 false）或我关注的投诉：登录用户的投诉，一页一页加载
 */
class MyComplaintListModel(iBaseModelListener: IBaseModelListener<MutableList<BaseViewModel>>, private val followed: Boolean) :
    MvvmBaseModel<XiangWenHomeBean, MutableList<BaseViewModel>>(true, null, null, listener = iBaseModelListener) {

    override suspend fun load() {
        val api = TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
        // The token is read on every load, so a login or logout between pages changes the token
        // sent for the next page.
        val token = SharedPreferencesTools.getString("oauth_token")
        (if (followed) api.getFollowedComplaintList(pageNumber.toString(), token) else api.getOwnComplaintList(pageNumber.toString(), token))
            .subscribe(BaseObserver<XiangWenHomeBean>(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: XiangWenHomeBean, isEnd: Boolean) {
        // A missing data or complaintList gives an empty page, not an error.
        notifyResultToListener(t, t.data?.complaintList.orEmpty().map { CommonViewModelConvertUtils.toViewModel(it) }.toMutableList(), isEnd)
    }
}
