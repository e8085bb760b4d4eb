package com.elrotor.xhn.social_sdk_library.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 分享监测（融媒服务器）
 */
interface XhnRmtApiInterface {
    /** 报告一次成功的分享 */
    @POST("share/reportShare")
    @FormUrlEncoded
    suspend fun reportShare(@Field("appid") appid: String, @Field("url") url: String): NetworkResponse<VocBaseResponse>
}
