/*
 * Sends an error report body to the push error endpoint and branches on the returned
 * NetworkResponse. A successful post clears the stored "exception" preference, but only when the
 * caller's url equals the fixed exception address. Each failure branch only logs the
 * Gson-serialized body or error under the ApiErrorService tag. Being a suspend function, it must
 * run inside a coroutine.
 */
package cn.com.elrotor.mobile.wxhn.pushapi

import android.util.Log

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.PushCoroutineApi

import okhttp3.RequestBody

internal suspend fun postErrorToServer2(
    body: RequestBody,
    apiErrorService: ApiErrorService,
    url: String
) {
    val peai: PushErrorApiInterface =
        PushCoroutineApi.getService(PushErrorApiInterface::class.java)
    val response = peai.postError(
        "v4", body
    )
    when (response) {
        is NetworkResponse.Success -> {
            // Other successful posts leave the saved "exception" value untouched; only this exact
            // url string resets it to empty.
            if (url =="http://wwww.exception.com") {
                SharedPreferencesTools.putString("exception","")
            }

        }
        is NetworkResponse.ApiError -> Log.e(apiErrorService.tag,"Response:" + GsonUtils.toJson(response.body))
        is NetworkResponse.NetworkError -> Log.e(apiErrorService.tag,"Response:" + GsonUtils.toJson(response.error))
        is NetworkResponse.UnknownError -> Log.e(apiErrorService.tag,"Response:" + GsonUtils.toJson(response.error))
    }
}
