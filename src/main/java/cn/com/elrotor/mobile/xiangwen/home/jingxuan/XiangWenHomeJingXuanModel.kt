/*
 * Loads pages of the JingXuan list and converts each complaint in a reply into a view model
 * through CommonViewModelConvertUtils. load() clears the cursor when the base class reports the
 * first page, then sends the page number, cursor and stored oauth_token. The reply arrives in
 * onSuccess or onFailure through the BaseObserver bound to this model. onSuccess stores the first
 * page's cursor for later requests and passes the list to notifyResultToListener.
 */
package cn.com.elrotor.mobile.xiangwen.home.jingxuan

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

class XiangWenHomeJingXuanModel(val listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>>(
        isPaging = true,
        cacheKey = "xiangwen_home_model_jingxuan",
        null,
        listener = listener
    ) {

    var cursor: String? = null

    override suspend fun load() {
        if (isFirstPage()) {
            cursor = null
        }
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
            .getJingXuanData(pageNumber.toString(), cursor, SharedPreferencesTools.getUserInfo("oauth_token"))
            .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        // Only the throwable's message reaches loadFail.
        loadFail(e.message)
    }

    override fun onSuccess(t: XiangWenHomeBean, isRefresh: Boolean) {
        val viewModels: MutableList<BaseViewModel> = ArrayList()
        // The ?. chain makes a missing data or complaints list give an empty page rather than an
        // exception; complaint order is kept.
        t.data?.complaints?.forEach {
            viewModels.add(CommonViewModelConvertUtils.toViewModel(it))
        }
        // Only the first reply sets the cursor, so later pages reuse it unchanged.
        if(this.isFirstPage() && t.data != null){
            cursor = t.data.cursor
        }
        notifyResultToListener(t,viewModels, isRefresh)
    }
}
