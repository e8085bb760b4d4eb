package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.api.beans.AppPointsInfoResponseData
import cn.com.elrotor.mobile.common.api.beans.AppScanCheckResultData
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoBean
import cn.com.elrotor.mobile.common.basicdata.usergrow.cloudpayment.CloudPaymentItem
import cn.com.elrotor.mobile.common.api.beans.TodaySignResponseData
import cn.com.elrotor.mobile.common.api.beans.UserPointsResponseData
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * User growth endpoints (host: TuiGuangApi): the points config, the awarding of points, the user's
 * points and today's sign-in.
 */
interface UserGrowApiInterface {
    /** The app's switches: points, user growth, and the points pages. */
    @GET("usergrow/getAppInfo")
    fun getAppInfo(@Query("version") version: String, @Query("appid") appid: String): Observable<AppInfoBean>

    /** The app's points name and rules. */
    @GET("usergrow/getAppPointsInfo")
    fun getAppPointsInfo(@Query("version") version: String, @Query("appid") appid: String): Observable<AppPointsInfoResponseData>

    /** Awards the points of rule ruleId to the user of token (for the news item, with the params of the request that earned them). */
    @FormUrlEncoded
    @POST("usergrow/addPoints")
    fun addPoints(
        @Field("version") version: String,
        @Field("oauth_token") token: String?,
        @Field("appid") appid: String,
        @Field("rule_id") ruleId: String,
        @Field("class_id") classId: String?,
        @Field("news_id") newsId: String?,
        @FieldMap params: Map<String, String>,
    ): Observable<VocBaseResponse>

    /** The points of the user of token. */
    @GET("usergrow/getUserPoints")
    fun getUserPoints(@Query("version") version: String, @Query("oauth_token") token: String?, @Query("appid") appid: String): Observable<UserPointsResponseData>

    /** Whether the user of token has signed in today. */
    @GET("usergrow/getTodaySign")
    fun getTodaySign(@Query("version") version: String, @Query("oauth_token") token: String?, @Query("appid") appid: String): Observable<TodaySignResponseData>

    /** Whether the scanned link url is on the app's whitelist (code 1). */
    @GET("usergrow/checkScanResult")
    fun checkScanResult(@Query("version") version: String, @Query("appid") appid: String, @Query("url") url: String): Observable<AppScanCheckResultData>

    /** The cloud payment page of the user of token (for the promo code, if any). */
    @GET("usergrow/getCloudPayment")
    fun getCloudPayment(@Query("version") version: String, @Query("oauth_token") token: String?, @Query("appid") appid: String, @Query("promo_code") promoCode: String?): Observable<CloudPaymentItem>
}
