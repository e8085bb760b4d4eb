/*
 * Retrofit endpoint posting an error report body to a versioned path on the push server, the reply
 * wrapped in NetworkResponse.
 */
package cn.com.elrotor.mobile.wxhn.pushapi

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 推送服务器上的错误上报（崩溃日志、接口错误）
 */
interface PushErrorApiInterface {
    @POST("api/{version}/error/postError")
    suspend fun postError(@Path("version") version: String, @Body body: RequestBody): NetworkResponse<VocBaseResponse>
}
