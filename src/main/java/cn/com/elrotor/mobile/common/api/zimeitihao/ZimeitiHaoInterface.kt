/*
 * Retrofit suspend endpoints for self-media articles, each result wrapped in NetworkResponse. The
 * detail and collection list are GET queries. Like, favorite, unfavorite and favorite check are
 * POSTs that send a caller-built params map as a form body.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 自媒体号（新湖南号）稿件的详情、点赞与收藏；id 为去掉 zmt_ 前缀的稿件 id
 */
interface ZimeitiHaoInterface {
    /**
     * appid is nullable, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("zimeitihao/getNewsDetail")
    suspend fun getNewsDetail(@Query("id") id: String?, @Query("appid") appid: String?): NetworkResponse<NewsDetailPackage>

    @POST("zimeitihao/addZan")
    @FormUrlEncoded
    suspend fun addZan(@FieldMap params: Map<String, String>): NetworkResponse<VocBaseResponse>

    @POST("zimeitihao/setShoucang")
    @FormUrlEncoded
    suspend fun setShoucang(@FieldMap params: Map<String, String>): NetworkResponse<VocBaseResponse>

    @POST("zimeitihao/unSetShoucang")
    @FormUrlEncoded
    suspend fun unSetShoucang(@FieldMap params: Map<String, String>): NetworkResponse<VocBaseResponse>

    /**
     * Also a POST, although it only checks the favorite state.
     */
    @POST("zimeitihao/checkShoucang")
    @FormUrlEncoded
    suspend fun checkShoucang(@FieldMap params: Map<String, String>): NetworkResponse<VocBaseResponse>

    /** 合集 id 的视频（一页，page 从 0）；id 为空时为视频 news_id 所属合集的视频 */
    @GET("zimeitihao/getCollectionVideoList")
    suspend fun getCollectionVideoList(
        @Query("id") id: String?,
        @Query("news_id") newsId: String?,
        @Query("page") page: Int
    ): NetworkResponse<XhnRmtCollectionVideoData.ListBean>
}
