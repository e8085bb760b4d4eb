package com.evnedor.wxhn.newslist.home.api

import cn.com.elrotor.mobile.common.beans.NewsListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news lists of the XhnCloud server (ApixhncloudApi): a channel's items page by page (page
 * from 0; lasttime, from the first page's answer, with the later pages).
 */
interface QxrmtApiInterface {
    @GET("news/getNewsList")
    fun getNewsList(
        @Query("appid") appid: String?,
        @Query("classids") classIds: String?,
        @Query("classid") classId: String?,
        @Query("page") page: String?,
        @Query("lasttime") lastTime: String?,
        @Query("from") from: String?
    ): Observable<NewsListBean>

    /** The news of a topic's tag (or a leader's related news), page by page (page from 0). */
    @GET("news/getTagNewsList")
    fun getTagNewsList(
        @Query("appid") appid: String?,
        @Query("classid") classId: String?,
        @Query("page") page: String?,
        @Query("from") from: String?
    ): Observable<NewsListBean>

    /** The video build's list (with its pinned and hot items). */
    @GET("news/getBenShiPinNewsList")
    fun getBenShiPinNewsList(
        @Query("appid") appid: String?,
        @Query("classids") classIds: String?,
        @Query("classid") classId: String?,
        @Query("page") page: String?,
        @Query("lasttime") lastTime: String?,
        @Query("from") from: String?
    ): Observable<NewsListBean>
}
