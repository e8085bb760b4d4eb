/*
 * Declares the store detail request and the paged store list request, each returned as an RxJava
 * Observable and each sending appid as a query parameter.
 */
package com.evnedor.wxhn.gaodemap.api

import com.evnedor.wxhn.gaodemap.poilist.local.api.LocalPoiBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Life-service stores (生活服务).
 */
interface QxrmtApiInterface {
    /**
     * Retrofit leaves a null id out of the query.
     */
    @GET("lifeservice/store/detail")
    fun getPoiDetail(@Query("appid") appid: String, @Query("id") id: String?): Observable<LocalPoiDetailBean>

    @GET("lifeservice/store/list")
    fun getLocalPoiList(
        @Query("appid") appid: String,
        @Query("search_id") searchId: String,
        @Query("page") page: String
    ): Observable<LocalPoiBean>
}
