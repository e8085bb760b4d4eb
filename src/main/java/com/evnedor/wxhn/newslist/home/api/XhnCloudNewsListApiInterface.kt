package com.evnedor.wxhn.newslist.home.api

import cn.com.elrotor.mobile.common.beans.NewsListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The banners (entrance pictures) of a column on the XhnCloud server (ApixhncloudApi); dbkey is the
 * column's data key (NewsDBHelper.getDbKey).
 */
interface XhnCloudNewsListApiInterface {
    @GET("news/getBannerList")
    fun getBannerList(
        @Query("appid") appid: String?,
        @Query("classid") classId: String?,
        @Query("dbkey") dbKey: String?
    ): Observable<NewsListBean>?

    /** The video build's banners. */
    @GET("news/getVideoBannerList")
    fun getVideoBannerList(
        @Query("appid") appid: String?,
        @Query("classid") classId: String?,
        @Query("dbkey") dbKey: String?
    ): Observable<NewsListBean>?
}
