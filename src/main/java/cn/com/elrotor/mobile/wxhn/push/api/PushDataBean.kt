/*
 * One device-token report; all fields but root_state and call_type are filled at construction from
 * stored preferences, the application, Build and the push helpers, so a report made later captures
 * newer values.
 */
package cn.com.elrotor.mobile.wxhn.push.api

import android.os.Build
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.wxhn.push.PushDeviceTokenUtil
import cn.com.elrotor.mobile.wxhn.push.UPushConfig

/**
 * 设备 token 上报的内容：推送注册得到的 token、用户、设备与网络信息，call_type 为触发上报的原因
 */
class PushDataBean(var root_state: Int) {
    var device_token: String = SharedPreferencesTools.getRegistrationId()
    var uid: String = SharedPreferencesTools.getUserInfo("uid")
    var appid: String = ComposeBaseApplication.instance!!.channelId
    var client_id: String = Tools.getClientId()
    /**
     * Empty when the push config holds no OAID.
     */
    var oaid: String = UPushConfig.oaid ?: ""
    var platform: String = "android"
    var device_model: String = Build.MODEL
    var osver: String = Build.VERSION.SDK_INT.toString()
    var wifi_name: String = PushDeviceTokenUtil.wifiName
    var operator_name: String = PushDeviceTokenUtil.operatorName
    var network_type: String = PushDeviceTokenUtil.networkType
    var call_type: String = ""
    /**
     * Whole seconds since the epoch: integer division drops the milliseconds.
     */
    var request_time: String = (System.currentTimeMillis() / 1000).toString()
}
