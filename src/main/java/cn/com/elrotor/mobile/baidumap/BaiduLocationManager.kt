/*
 * Wraps the Baidu location SDK in a process-wide singleton that takes single fixes on demand and
 * stores the resolved address. The private constructor accepts the SDK privacy terms, initializes
 * the SDK with BD09LL coordinates, builds one LocationClient with a cached single-shot option and
 * a result listener, then registers for foreground events. startLocation starts the client at most
 * once per five minutes unless forced. The listener trims the province and city names, saves the
 * result to preferences, stops the client and posts LocaitonEvent, and it also stops and posts
 * when a fix fails. locLock guards both instance creation and client start and stop.
 */
package cn.com.elrotor.mobile.baidumap

import android.text.TextUtils

import androidx.lifecycle.LifecycleObserver

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LocaitonEvent
import cn.com.elrotor.mobile.common.utils.DexterExt
import cn.com.elrotor.mobile.network.environment.LocationSuccessEvent

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.google.gson.Gson

class BaiduLocationManager : LifecycleObserver, ForegroundListener {
    private val tag = "BaiduLocationManager"
    /**
     * Created once in the constructor; every start and stop goes through this client.
     */
    private var locationClient: LocationClient? = null
    private var locationOption: LocationClientOption? = null
    //上次定位的时间
    private var lastLocateTime: Long = 0

    companion object {
        private var instance: BaiduLocationManager? = null
        private val locLock = Any()

        /**
         * Creation is locked so concurrent callers share one instance, which matters because the
         * constructor initializes the SDK and registers a foreground listener.
         */
        fun getInstance(): BaiduLocationManager {
            synchronized(locLock) {
                if (instance == null) {
                    instance = BaiduLocationManager()
                }
            }
            return instance!!
        }
    }

    override fun isOneShot(): Boolean {
        return false
    }

    override fun onBackground() {

    }

    override fun onForeground() {
        //回到前台时重新定位
        if (ComposeBaseApplication.isSpecialBuild) {
            // Only special builds re-locate on foreground, and only after the location permission
            // is granted. startLocation is called without forcing here, so the five-minute
            // throttle still applies.
            DexterExt.checkLocationPermission(ForegroundManager.getCurrentActivity(), object :
                DexterExt.CheckPermissionCallback() {
                override fun onDenied() {
                  //没有授权不做任何处理
                }

                override fun onGranted() {
                    startLocation()
                }

            })
        }
    }

    private constructor() {
        // Both privacy agreements are set before the SDK is initialized and before the
        // LocationClient is constructed.
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.setAgreePrivacy(ComposeBaseApplication.instance, true)
        SDKInitializer.initialize(ComposeBaseApplication.instance)
        SDKInitializer.setCoordType(CoordType.BD09LL)
        if (locationClient == null) {
            locationClient = LocationClient(ComposeBaseApplication.instance)
            locationClient?.setLocOption(initLocationOption())
            locationClient?.registerLocationListener(object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // Only GPS, offline and network fix types count as success. A null location or
                    // any other type goes to the else branch, which stops the client and posts
                    // LocaitonEvent without saving anything.
                    if (location != null && (location.locType == BDLocation.TypeGpsLocation || location.locType == BDLocation.TypeOffLineLocation || location.locType == BDLocation.TypeNetWorkLocation)) {
                        val formatAddress = location.addrStr
                        val country = location.country
                        var province = location.province
                        var city = location.city
                        val town = location.town
                        //市辖区
                        val area = location.district
                        //街道
                        val street = location.street
                        //门牌号
                        val streetNumber = location.streetNumber
                        //行政区划代码
                        val cityCode = location.adCode
                        //纬度
                        val lat = location.latitude.toString()
                        //经度
                        val lon = location.longitude.toString()
                        //最精确的地点
                        var gson: Gson? = null
                        var precisePosition: String? = null
                        // Only the first POI is kept, serialized to JSON; with an empty or absent
                        // POI list, null is saved.
                        if (location.poiList != null && location.poiList.size > 0) {
                            gson = Gson()
                            precisePosition = gson.toJson(location.poiList[0])
                        }
                        if (!TextUtils.isEmpty(city)) {
                            // Removes every 市 from the city name, and any city containing 湘西 is
                            // stored as just 湘西.
                            city = city.replace("市", "")
                            if (city.contains("湘西")) {
                                city = "湘西"
                            }
                        }
                        if (!TextUtils.isEmpty(province)) {
                            // Likewise removes every 省 from the province name.
                            province = province.replace("省", "")
                        }

                        // A fix without a city sets lastLocateTime to 0, so the next startLocation
                        // passes the throttle at once. Its data is still saved below.
                        if (TextUtils.isEmpty(city)) {
                            lastLocateTime = 0
                        } else {
                            RxBus.getDefault().post(LocationSuccessEvent())
                        }


                        SharedPreferencesTools.saveLocationInfo(
                            country,
                            lat,
                            lon,
                            province,
                            city,
                            city,
                            area,
                            formatAddress,
                            cityCode,
                            town,
                            street,
                            streetNumber,
                            precisePosition
                        )
                        // Stopping after each result keeps the client single-shot, so a later
                        // startLocation finds isStarted false and can start it again.
                        stopLocation()
                        RxBus.getDefault().post(LocaitonEvent())
                    }else{
                        stopLocation()
                        RxBus.getDefault().post(LocaitonEvent())
                    }
                }
            })
        }
        ForegroundManager.addListener(this)
    }

    /**
     * Builds the option once and caches it in locationOption, so repeated calls return the same
     * object.
     */
    fun initLocationOption(): LocationClientOption? {
        if (locationOption == null) {
            val option = LocationClientOption()
            //可选，设置定位模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            //可选，设置返回经纬度坐标类型
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            option.setCoorType("bd09ll")
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次
            option.setScanSpan(0)
            //可选，设置是否需要地址信息
            option.setIsNeedAddress(true)
            //可选，设置是否需要地址描述
            option.setIsNeedLocationDescribe(true)
            //可选，设置是否需要设备方向结果
            option.setNeedDeviceDirect(false)
            //可选，设置是否当卫星定位有效时按照1S/1次频率输出卫星定位结果
            option.setLocationNotify(false)
            //可选，设置是否在stop的时候杀死定位进程
            option.setIgnoreKillProcess(true)
            option.setIsNeedLocationDescribe(false)
            //可选，设置是否需要POI结果
            option.setIsNeedLocationPoiList(true)
            //可选，设置是否收集Crash信息
            option.SetIgnoreCacheException(false)
            //可选，设置是否使用gps
            option.setOpenGps(true)
            //可选，设置有无海拔高度信息
            option.setIsNeedAltitude(false)
            locationOption = option
        }
        return locationOption
    }

    /**
     * 开启定位
     *  @param isImmediately boolean 强制定位
     */
    fun startLocation(isImmediately: Boolean = false) {
        //debug状态下不开启定位
        if (ComposeBaseApplication.debugFlag) {
            return
        }
        synchronized(locLock) {

            //计算时间，只有达到间隔时长，或者isImmediately的时候才调起定位
            val interval = System.currentTimeMillis() - lastLocateTime
            // Example: lastLocateTime starts at 0, so the first call's interval equals the current
            // epoch time and passes. Ten minutes after a start the interval is about 600000 ms,
            // above the 300000 ms limit, so it starts. After three minutes it is skipped unless
            // isImmediately is true.
            if ((isImmediately || interval > 1000 * 60 * 5)) {
               
                locationClient?.apply {
                    // An already running client is left alone, and its start time is not moved.
                    if (!isStarted) {
                        //更新上次定位的时间
                        lastLocateTime = System.currentTimeMillis()
                        start()
                    }
                }
            }
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        // Shares locLock with startLocation, so a stop cannot slip in between the isStarted check
        // and start.
        synchronized(locLock) {
            locationClient?.stop()
        }

    }
}
