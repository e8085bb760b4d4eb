/*
 * Retrofit endpoints. The three GET reads return RxJava Observables, which XiangYingApi subscribes
 * to. submit is a suspend function returning NetworkResponse, so it has to be called from a
 * coroutine.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** 湘影（读者投稿）接口 */
interface XiangYingRmtApiInterface {
    @GET("xiangying/getHome")
    fun getXiangYing(@Query("appid") appid: String): Observable<XiangYingPackage>

    /**
     * All four values go as query parameters, the page number included.
     */
    @GET("xiangying/getList")
    fun getXYShow(
        @Query("page") page: Int,
        @Query("class_id") classId: String,
        @Query("lasttime") lastTime: String,
        @Query("appid") appid: String
    ): Observable<XiangYingShowBean>

    @GET("xiangying/getTypes")
    fun getTypeList(@Query("column_id") columnId: String, @Query("appid") appid: String): Observable<XiangYingTypeBean>

    /**
     * Each entry of params becomes one form field in the POST body.
     */
    @FormUrlEncoded
    @POST("xiangying/submit")
    suspend fun submit(@FieldMap params: Map<String, String>): NetworkResponse<VocBaseResponse>
}
