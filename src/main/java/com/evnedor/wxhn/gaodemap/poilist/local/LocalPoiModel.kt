/*
 * Loads a page of points of interest for a keyword and turns the response into PoiItemModel rows,
 * each with a distance from the device's position. load starts a fresh LocationClient, and its
 * listener stops the client, stores the fix and only then subscribes the list request with this
 * model as observer. As a result, onSuccess or onFailure runs after a fix has arrived. onSuccess
 * maps every entry and passes this model, the response, the rows and isRefresh to
 * LocalPoiResultConsumer on the main thread. onPoiResult forwards such a result to the listener.
 */
package com.evnedor.wxhn.gaodemap.poilist.local

import android.text.TextUtils
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.services.gaodemapservice.IGaodeMapService
import cn.com.elrotor.mobile.common.services.gaodemapservice.PoiItemModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.evnedor.wxhn.gaodemap.R
import com.evnedor.wxhn.gaodemap.poilist.local.api.LocalPoiBean
import com.evnedor.wxhn.gaodemap.api.QxrmtApiInterface
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LocalPoiModel(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
    private val keyword: String
)
    :MvvmBaseModel<LocalPoiBean, List<BaseViewModel>>(true, null, null, listener = iBaseModelListener) {

    /**
     * Recreated on each load and held so that the previous client can be stopped before a new one
     * starts.
     */
    var locationClient: LocationClient?= null
    /**
     * Set only in the location callback, which runs before the list request is sent, so onSuccess
     * sees the fix from the same load.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Null when no IGaodeMapService implementation is loaded; formatDistance then returns the
     * unknown-distance text.
     */
    var gaodeMapService : IGaodeMapService? = VocServiceLoader.load(IGaodeMapService::class.java)

    /**
     * 设置相关参数
     */
    private fun locationOption(): LocationClientOption {
        val option = LocationClientOption()
        // Asks the SDK to include a nearby POI list with each fix.
        option.setIsNeedLocationPoiList(true)
        //设置定位模式为高精度
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(122000)
        return option
    }


    override suspend fun load() {
        try  {
            // Stopping the old client first keeps an earlier load from sending another request.
            locationClient?.stop()
            locationClient = LocationClient(ComposeBaseApplication.instance);
            //声明LocationClient类实例并配置定位参数
            locationClient!!.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(bdLocation: BDLocation) {
                    // Stopped at once so later periodic scans do not send more requests for the
                    // same page.
                    locationClient?.stop()
                    latitude = bdLocation.latitude
                    longitude = bdLocation.longitude
                    // The request carries only the app id, keyword and page number; the fix is
                    // used afterwards only for distances.
                    ApixhncloudApi.createService(QxrmtApiInterface::class.java)
                        .getLocalPoiList(ComposeBaseApplication.instance!!.getString(R.string.appid), keyword, pageNumber.toString())
                        .subscribe(BaseObserver(this@LocalPoiModel, this@LocalPoiModel as MvvmNetworkObserver<Any?>))
                }
            })
            locationClient!!.setLocOption(this.locationOption())
            //启动定位SDK
            locationClient!!.start()
        } catch (e: Exception) {
            // Setup errors are only printed; onFailure is not called for them.
            e.printStackTrace()
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    fun formatDistance(itemLatitude: Float, itemLongitude: Float): String {
        // 定位失败，进行空处理
        if (latitude < 0 || longitude < 0 || gaodeMapService == null) {
            return "未知距离"
        }
        val distance =
            gaodeMapService!!.formatDistance(latitude, longitude, itemLatitude.toDouble(), itemLongitude.toDouble())
        return distance
    }


    override fun onSuccess(t: LocalPoiBean,isRefresh:Boolean) {
        // A null data or list returns without notifying the listener, while an empty list still
        // goes on and yields no rows.
        if(t.data?.list == null){
            return
        }

        val list = ArrayList<PoiItemModel>() //用于post到rx中进行处理
        for (bean in t.data.list) {
            val model = PoiItemModel()
            model.id = bean.id.toString()
            model.title  = bean.name
            model.address = bean.address
            if (!TextUtils.isEmpty(bean.keys)) {
                //将 keys 中的中文逗号替换为 | 分隔
                val formatAddr = bean.keys.replace("，", " | ");
                model.keywords = formatAddr
            }
            // Measured from the latitude and longitude stored by the location callback of this
            // load.
            model.distance = formatDistance(
                bean.latitude.toFloat(),
                bean.longitude.toFloat()
            )
            model.imageUrl = bean.image

            val router = BaseRouter()
            router.id = ""+bean.id
            router.title = bean.name
            model.router = router
            list.add(model)
        }
        // The mapping has already run on the callback thread; this step only moves delivery to the
        // main thread.
        Observable.just(Any()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LocalPoiResultConsumer(this, t, list, isRefresh))
    }

    /** 在主线程把整理好的列表交给监听者 */
    fun onPoiResult(t: LocalPoiBean, list: ArrayList<PoiItemModel>, isRefresh: Boolean) {
        notifyResultToListener(t, list, isRefresh)
    }

}
