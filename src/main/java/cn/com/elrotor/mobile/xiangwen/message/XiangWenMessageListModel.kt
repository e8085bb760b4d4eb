/*
 * Fetches the user's message list in a single request and reports it to the listener as view-model
 * items. load subscribes to the request, onSuccess copies the returned data into a list, and
 * onError passes the error's message to loadFail.
 */
package cn.com.elrotor.mobile.xiangwen.message

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenMessageBean

class XiangWenMessageListModel(
    private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XiangWenMessageBean, List<BaseViewModel>>(
    false, "xiangwen_my_message_model", null, listener = iBaseModelListener) {

    @SuppressLint("CheckResult")
    override suspend fun load() {
        val api = TuiGuangApi.getApiForRxJava(XiangWenApiInterface::class.java)
        // The arguments are fixed and no pageNumber is sent, so every load asks for the same data.
        api.getMyMessageList("v2","9","3",SharedPreferencesTools.getPreferenceString("oauth_token"))
            .subscribe(BaseObserver(this,this))
    }

    override fun onSuccess(data: XiangWenMessageBean, isRefreshFromTop: Boolean) {
        val list = mutableListOf<BaseViewModel>()
        // Items are taken straight from data.data, so each element must already be a
        // BaseViewModel.
        list.addAll(data.data)
        notifyResultToListener(data, list, isRefreshFromTop)
    }

    override fun onError(e: ResponseThrowable) {
        loadFail(e.message)
    }

}
