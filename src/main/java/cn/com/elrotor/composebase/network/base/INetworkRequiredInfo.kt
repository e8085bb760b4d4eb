package cn.com.elrotor.composebase.network.base

import android.app.Activity
import android.app.Application
import android.content.Context
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

/**
 * What the network layer needs from the app. The app sets one implementation on
 * KotlinCoroutineBaseNetworkApi.networkRequiredInfo at start.
 */
interface INetworkRequiredInfo {
    fun getApplication(): Application
    fun getAppId(): String
    fun getUaKey(): String
    fun getVersionName(): String
    fun getVersionCode(): String
    fun getClientId(): String
    fun saveCommonParams(
        externalSharedProterties: String,
        chanel: String,
        source: String,
        siteid: String,
        product: String,
        appKey: String,
        version: String,
        phoneMessage: String,
        identification: String
    )
    fun showPicture(context: Context, pictrueOriginURL: String, pictureURL: String)
    fun isSettingEnabled(): Boolean
    fun isOpenMock(): Boolean
    fun isDebugEnvironment(): Boolean
    fun getToken(): String

    /** Opens a web page; the app's implementation decides how. Nothing by default. */
    fun openWebPage(activity: Activity, url: String, title: String) {}

    /** Takes a location (used by the test-location page): stored as the location service's last fix. */
    fun updateLocation(
        provinceId: String?,
        latitude: String?,
        longitude: String?,
        provinceName: String?,
        cityName: String?,
        city: String?,
        region: String?,
        detailAddress: String?,
        areaId: String?
    ) {
        SharedPreferencesTools.saveLocationInfo(null, latitude, longitude, provinceName, cityName, city, region, detailAddress, areaId, null, null, null, null)
    }
}
