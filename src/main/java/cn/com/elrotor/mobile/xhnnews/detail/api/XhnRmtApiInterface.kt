/*
 * Declares Retrofit endpoints, relative to the client's base URL, for the setShoucang,
 * unSetShoucang and checkShoucang form posts and for an article's detail and body text. The first
 * two return RxJava Observables that send the request only when subscribed. The other three are
 * suspend functions whose outcome comes wrapped in NetworkResponse.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnnews.detail.bean.DetailTextBeanForXhnRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 融媒（XhnRmtApi）上的新闻详情、收藏接口
 */
interface XhnRmtApiInterface {
    @POST("news/setShoucang")
    @FormUrlEncoded
    fun setShoucang(@FieldMap params: Map<String, String>): Observable<VocBaseResponse>?

    @POST("news/unSetShoucang")
    @FormUrlEncoded
    fun unSetShoucang(@FieldMap params: Map<String, String>): Observable<VocBaseResponse>?

    @POST("news/checkShoucang")
    @FormUrlEncoded
    suspend fun checkShoucang(@FieldMap params: Map<String, String>): NetworkResponse<VocBaseResponse>

    @GET("news/getRmtNewsDetail")
    suspend fun getNewsDetail(
        @Query("id") id: String?,
        @Query("appid") appid: String?,
        @Query("class_id") classId: String?
    ): NetworkResponse<NewsDetailPackage>

    @GET("news/getDetailText")
    suspend fun getDetailText(
        @Query("id") id: String?,
        @Query("appid") appid: String?
    ): NetworkResponse<DetailTextBeanForXhnRmt>
}
