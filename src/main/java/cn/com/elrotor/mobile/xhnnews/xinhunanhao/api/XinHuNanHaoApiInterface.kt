/*
 * Retrofit declarations for the 新湖南号 endpoints. Each is a suspend call whose result is wrapped in
 * NetworkResponse, so the shown callers branch on NetworkResponse.Success and then on stateCode.
 * The user's token travels as oauth_token on every endpoint, as a query parameter or a form field.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccountBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccountListBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 新湖南号接口（host: XhnRmtApi）
 */
interface XinHuNanHaoApiInterface {
    /** 全部账号（type 为类别，"0" 全部），带当前用户的关注状态 */
    @GET("xinhunanhao/getAccountList")
    suspend fun getAccountList(@Query("oauth_token") token: String, @Query("type") type: String): NetworkResponse<XinHuNanHaoAccountListBean>

    /**
     * Accounts the token's user follows. XinHuNanHaoFocusHomeViewModel treats null or empty data
     * as nothing followed.
     */
    @GET("xinhunanhao/getMyFocusList")
    suspend fun getMyFocusList(@Query("oauth_token") token: String): NetworkResponse<XinHuNanHaoAccountListBean>

    /**
     * One account with its news, loaded by XinHuNanHaoPersonalFragment, whose follow button reads
     * the returned isFocus.
     */
    @GET("xinhunanhao/getAccountHome")
    suspend fun getAccountHome(
        @Query("accountId") accountId: String,
        @Query("oauth_token") token: String
    ): NetworkResponse<XinHuNanHaoAccountBean>

    /** type 1 关注，0 取消关注 */
    @FormUrlEncoded
    @POST("xinhunanhao/changeFocus")
    suspend fun changeFocus(
        @Field("accountId") accountId: String,
        @Field("oauth_token") token: String,
        @Field("type") type: Int
    ): NetworkResponse<VocBaseResponse>
}
