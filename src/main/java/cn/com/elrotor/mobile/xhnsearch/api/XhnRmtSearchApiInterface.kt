package cn.com.elrotor.mobile.xhnsearch.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.xhnsearch.api.beans.ServiceList
import cn.com.elrotor.mobile.xhnsearch.api.beans.WZPackage
import cn.com.elrotor.mobile.xhnsearch.api.beans.XWSearchResultBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 搜索（XhnRmtApi）：新闻、湘问、政务的关键词搜索与搜索页的推荐服务
 */
interface XhnRmtSearchApiInterface {
    /** 新闻搜索；classid、listtype 限定栏目，starttime、endtime（yyyy-M-d）限定发布日期，lasttime 为第一页给出的时间，filtertype 为 title（标题搜索）或 all（全文搜索） */
    @GET("search/searchNews")
    fun searchNews(
        @Query("appid") appId: String?,
        @Query("page") page: Int,
        @Query("lasttime") lastTime: String?,
        @Query("keyword") keyword: String?,
        @Query("classid") channelId: String?,
        @Query("listtype") listType: String?,
        @Query("starttime") startTime: String?,
        @Query("endtime") endTime: String?,
        @Query("filtertype") filterType: String?
    ): Observable<NewsListBean>

    /** 湘问（投诉）搜索 */
    @GET("search/searchXiangwen")
    fun searchXiangwen(@Query("page") page: Int, @Query("keyword") keyword: String?): Observable<XWSearchResultBean>

    /** 政务问政搜索 */
    @GET("search/searchWenzheng")
    fun searchWenzheng(@Query("page") page: Int, @Query("lasttime") lastTime: String?, @Query("keyword") keyword: String?): Observable<WZPackage>

    /** 按常看频道与所在地区推荐服务；channelIds 为频道 id 的 JSON 数组 */
    @GET("search/getRecommendServices")
    suspend fun getRecommendServices(
        @Query("appid") appId: String?,
        @Query("district") district: String?,
        @Query("channelids") channelIds: String?
    ): NetworkResponse<ServiceList>
}
