/*
 * Loads one page of interaction entries for the given type and turns the response into view-model
 * items for the listener. load subscribes the request with a BaseObserver built on this model.
 * onSuccess and onFailure then hand either the converted list or the error message to the base
 * model.
 */
package cn.com.elrotor.mobile.xiangwen.interact

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenInteractBean

class XiangWenInteractModel(
    private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
    val type: Int
) : MvvmBaseModel<XiangWenInteractBean, List<BaseViewModel>>(
    true, "xiangwen_interact_model", null, listener = iBaseModelListener) {

    @SuppressLint("CheckResult")
    override suspend fun load() {
        val api = TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
        // Type 0 requests the official reply list and any other value requests the interaction
        // list; both send the current pageNumber as a string along with the stored oauth_token.
        if(type == 0)
            api.getOfficialReplyList(pageNumber.toString(), SharedPreferencesTools.getPreferenceString("oauth_token"))
                .subscribe(BaseObserver(this,this))
        else
            api.getInteractList(pageNumber.toString(), SharedPreferencesTools.getPreferenceString("oauth_token"))
                .subscribe(BaseObserver(this,this))
    }

    override fun onSuccess(data: XiangWenInteractBean, isRefreshFromTop: Boolean) {
        val list = mutableListOf<BaseViewModel>()
        // A null data field leaves the list empty, and the empty list is still reported.
        data.data?.also {
            list.addAll(it.list)
        }
        notifyResultToListener(data, list, isRefreshFromTop)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

}
