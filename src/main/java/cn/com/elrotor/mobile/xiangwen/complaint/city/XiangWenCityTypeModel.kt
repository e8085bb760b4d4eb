/*
 * Fetches the area list through the RxJava API and reports it to the listener as a list of
 * BaseViewModel. load() subscribes a BaseObserver built from this model, and that observer calls
 * back into onSuccess or onFailure. onSuccess copies the data into a new list and calls
 * notifyResultToListener, and onFailure passes the error message to loadFail.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenCityTypeBean

class XiangWenCityTypeModel(private val iBaseModelListener: IBaseModelListener<MutableList<BaseViewModel>>) : MvvmBaseModel<XiangWenCityTypeBean, MutableList<BaseViewModel>>(false, "xiangwen_city_type_model", null, listener = iBaseModelListener) {
    override suspend fun load() {
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java).getCityTypes().subscribe(BaseObserver<XiangWenCityTypeBean>(this, this))
    }


    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: XiangWenCityTypeBean, isEnd: Boolean) {
        val list = mutableListOf<BaseViewModel>()
        // Each element of t.data must be a BaseViewModel subtype for this addAll to compile, and
        // the elements are copied into a new mutable list.
        list.addAll(t.data)
        notifyResultToListener(t, list, isEnd)
    }
}
