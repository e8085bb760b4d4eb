/*
 * Fetches the full region list with no parameters and passes it to the listener as an
 * ArrayList<CityEntity>. BaseObserver routes the RxJava reply back into onSuccess or onFailure.
 * onFailure forwards the error message to loadFail.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRegionBean

@SuppressLint("CheckResult")
class RegionListModel(iBaseModelListener: IBaseModelListener<ArrayList<CityEntity>>) :
    MvvmBaseModel<XiangWenRegionBean,ArrayList<CityEntity>>(
        false,
        "xiangwen_region_list_model",
        null,
        listener = iBaseModelListener
    ){
    /**
     * This exposes the constructor's listener as a public property, alongside the copy passed to
     * the base class.
     */
    val listener: IBaseModelListener<ArrayList<CityEntity>> = iBaseModelListener

    override suspend fun load() {
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
                .getRegionList()
                .subscribe(BaseObserver(this,this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
    override fun onSuccess(t: XiangWenRegionBean, z: Boolean) {
        val cityList = ArrayList<CityEntity>()
        // t.data is read without a null check. An empty list still reaches the listener as an
        // empty ArrayList.
        if (t.data.size > 0){
            cityList.addAll(t.data)
        }
        notifyResultToListener(t, cityList, z)
    }


}
