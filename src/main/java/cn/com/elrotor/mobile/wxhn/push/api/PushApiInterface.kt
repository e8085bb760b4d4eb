/*
 * Retrofit endpoint posting a device token body to a versioned path on the push server; the caller
 * supplies the version segment and the built body.
 */
package cn.com.elrotor.mobile.wxhn.push.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 推送服务器：上报设备 token（请求体为 SM2 加密后的十六进制文本）
 */
interface PushApiInterface {
    @POST("api/{version}/device/updateDeviceToken")
    suspend fun updateDeviceToken(@Path("version") version: String, @Body body: RequestBody): NetworkResponse<VocBaseResponse>
}
