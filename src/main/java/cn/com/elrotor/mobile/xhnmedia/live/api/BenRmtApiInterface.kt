/*
 * Retrofit declarations for the video service. Each suspend function sends a GET to a path
 * relative to the service base URL and wraps the parsed body in NetworkResponse. Retrofit leaves
 * query values that are null out of the URL.
 */
package cn.com.elrotor.mobile.xhnmedia.live.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnmedia.live.bean.benshipin.BenNormalNewsBean
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 本视频（XhnRmtApi）接口
 */
interface BenRmtApiInterface {
    /**
     * Detail of one news item. Any of the three ids may be null, and a null id is then left out of
     * the query.
     */
    @GET("benshipin/getNewsDetail")
    suspend fun getNewsDetail(
        @Query("id") id: String?,
        @Query("channel_id") channelId: String?,
        @Query("classid") classid: String?
    ): NetworkResponse<BenNormalNewsBean>

    /** 视频流的一页；tid 为已看过的视频 id，time 为第一页的时间 */
    @GET("benshipin/getVideoList")
    suspend fun getVideoList(
        @Query("page") page: Int,
        @Query("tid") tid: String?,
        @Query("keyword") keyword: String?,
        @Query("time") time: String?
    ): NetworkResponse<XhnVideoListBean>

    @GET("benke/getHomeList")
    suspend fun getBenKeHomeList(@Query("page") page: Int): NetworkResponse<XhnVideoListBean>

    /**
     * accountId may be null. type and page are always sent, because they are non-null Ints.
     */
    @GET("benke/getPersonalList")
    suspend fun getBenKePersonalList(
        @Query("account_id") accountId: String?,
        @Query("type") type: Int,
        @Query("page") page: Int
    ): NetworkResponse<XhnVideoListBean>
}
