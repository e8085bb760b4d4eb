package com.evnedor.wxhn.newslist.home.api.xhnrmt

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The news list module's actions on the XhnRmt server (XhnRmtApi): likes, votes and "not
 * interested" reports.
 */
interface NewsListModuleXhnRmtApiInterface {
    /** Likes the news item id. */
    @POST("news/addZan")
    suspend fun addZan(@Query("id") id: String, @Query("appid") appid: String): NetworkResponse<VocBaseResponse>

    /** Likes the reader submission id. */
    @POST("news/addZan")
    suspend fun postZan(@Query("id") id: String?, @Query("appid") appid: String): NetworkResponse<VocBaseResponse>

    /** Votes (voteId) for the items itemId. */
    @FormUrlEncoded
    @POST("news/vote")
    fun vote(@FieldMap params: Map<String, String>): Observable<VocBaseResponse>

    /** The user isn't interested in the item newsId, for the reason type. */
    @POST("news/notInterest")
    fun reportNotInterest(
        @Query("appid") appid: String?,
        @Query("id") newsId: String?,
        @Query("type") type: String?,
        @Query("token") token: String?,
    ): Observable<VocBaseResponse>?
}
