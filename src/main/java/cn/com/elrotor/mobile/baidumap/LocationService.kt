/*
 * Exposes the location singleton's start and stop through the location service interface,
 * registered with AutoService, and opens BaiduLocationActivity for a result.
 */
package cn.com.elrotor.mobile.baidumap

import android.app.Activity
import android.content.Intent

import cn.com.elrotor.mobile.common.services.ILocationService

import com.google.auto.service.AutoService

@AutoService(ILocationService::class)
class LocationService:ILocationService{
    override fun startLocation(isImmediately: Boolean) {
        BaiduLocationManager.getInstance().startLocation(isImmediately)
    }

    override fun startLocationActivity(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, BaiduLocationActivity::class.java)
        // The result comes back to the calling activity's onActivityResult under the given
        // requestCode.
        activity.startActivityForResult(intent,requestCode)
    }

    override fun stopLocation() {
        BaiduLocationManager.getInstance().stopLocation()
    }
}
