/*
 * Loads the city list used for complaint selection and passes it to the listener given in the
 * constructor. load subscribes to the getCityList request with a BaseObserver that reports back to
 * this model. onSuccess then forwards the list, and onFailure forwards the error message.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenCityTypeBean
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel

@SuppressLint("CheckResult")
class CityListModel(val iBaseModelListener: IBaseModelListener<List<CityTypeViewModel>>) :
    MvvmBaseModel<XiangWenCityTypeBean, List<CityTypeViewModel>>(
        false,
        "xiangwen_city_list_model",
        null,
        listener = iBaseModelListener
    ) {
    override suspend fun load() {
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java).getCityList()
            .subscribe(BaseObserver<XiangWenCityTypeBean>(this, this))
    }

    override fun onSuccess(t: XiangWenCityTypeBean, isEmpty: Boolean) {
        // When data has size zero, this list stays empty and the listener still receives it
        // together with the bean and the isEmpty flag.
        var list = ArrayList<CityTypeViewModel>()
        t.data.apply {
            if (size > 0) {
                list.addAll(this)
            }
        }
        notifyResultToListener(t, list, isEmpty)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
