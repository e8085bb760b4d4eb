/*
 * Retrofit suspend calls wrapped in NetworkResponse, so callers check the result type instead of
 * catching exceptions. The list calls send the oauth token as a query parameter.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean.ZhuanTiDetailBean
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean.ZhuanTiListBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 专题详情与专题列表（host: XhnRmtApi）
 */
interface ZhuanTiListApiInterface {
    /**
     * Takes only the topic id. Unlike the list calls, it sends no token.
     */
    @GET("zhuanti/getZhuantiDetail")
    suspend fun getZhuantiDetail(@Query("id") id: String): NetworkResponse<ZhuanTiDetailBean>

    /** 全部专题，带当前用户的关注状态 */
    @GET("zhuanti/getZhuantiList")
    suspend fun getZhuantiList(@Query("oauth_token") token: String): NetworkResponse<ZhuanTiListBean>

    /** 我关注的专题，最近关注的在前 */
    @GET("zhuanti/getMyFocusList")
    suspend fun getMyFocusList(@Query("oauth_token") token: String): NetworkResponse<ZhuanTiListBean>
}
