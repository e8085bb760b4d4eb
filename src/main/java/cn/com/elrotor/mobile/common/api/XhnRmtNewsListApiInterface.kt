/*
 * Retrofit endpoint that loads the app config as a suspend call; the result arrives wrapped in
 * NetworkResponse instead of an Observable.
 */
package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.beans.AppConfigBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * XhnRmt endpoints (host: XhnRmtApi).
 */
interface XhnRmtNewsListApiInterface {
    @GET("v5/config/getAppConfig")
    suspend fun loadAppConfig(@QueryMap params: Map<String, String>): NetworkResponse<AppConfigBean>
}
