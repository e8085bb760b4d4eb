/*
 * Reads the Wi-Fi name and network type for push reports through the application instance's system
 * services.
 */
package cn.com.elrotor.mobile.wxhn.push.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * 上报用的网络信息：当前 wifi 名称与网络类型
 */
object NetworkUtil {
    /** 已连接的 wifi 名称（去掉引号），未连 wifi 或读不到时为 "" */
    @JvmStatic
    fun getWifiName(): String = try {
        // Any exception, a missing application instance included, gives an empty name.
        val wifiManager = ComposeBaseApplication.instance!!.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ssid = wifiManager.connectionInfo?.ssid ?: ""
        // Android wraps known SSIDs in quotes, which are trimmed; the unknown-SSID placeholder
        // maps to empty.
        if (ssid == WifiManager.UNKNOWN_SSID) "" else ssid.trim('"')
    } catch (e: Exception) {
        ""
    }

    /** "WIFI"、"MOBILE" 等当前网络的类型名，无网络时为 "NONE" */
    @JvmStatic
    fun getNetworkType(): String {
        val manager = ComposeBaseApplication.instance!!
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives NONE; unlike getWifiName, errors here are not caught.
        val info = manager.activeNetworkInfo ?: return "NONE"
        return info.typeName
    }
}
