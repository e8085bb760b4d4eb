/*
 * Loads a column's banner pictures and hands them to the caller's observer. load adds classid to
 * the common request parameters and calls getBannerList on an IO thread. On the main thread it
 * copies each returned item into a News_ad inside a single BannerViewModel. Failures are forwarded
 * to the observer unchanged.
 */
package com.evnedor.wxhn.newslist.home.views.banner.models

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The banner (entrance pictures) of the column classId. Each load delivers to observer a list
 * holding one BannerViewModel with the column's items as News_ad.
 */
class NewsBannerModel(private val classId: String, private val observer: MvvmNetworkObserver<Any>) {

    /**
     * Retrofit builds the implementation of this interface from its annotations inside load.
     */
    private interface BannerApiInterface {
        @GET("news/getBannerList")
        fun getBannerList(@QueryMap params: Map<String, String>): Observable<NewsListBean>
    }

    fun load() {
        val params = ApixhncloudApi.getCommonParams()
        // Put after the common parameters, so it replaces any classid those carry.
        params["classid"] = classId
        ApixhncloudApi.createService(BannerApiInterface::class.java).getBannerList(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BaseObserver(null, object : MvvmNetworkObserver<NewsListBean> {
                override fun onSuccess(value: NewsListBean, isFromCache: Boolean) {
                    val bannerViewModel = BannerViewModel()
                    // A null data level or list gives a BannerViewModel with no items, and that
                    // model is still delivered.
                    value.data?.data?.forEach { item ->
                        bannerViewModel.data.add(News_ad().apply {
                            adID = item.tId
                            ADName = item.title
                            LinkUrl = item.url
                            ImgUrl = item.ypic
                        })
                    }
                    // On success the observer gets a one-element list even when the banner is
                    // empty; isFromCache is passed through.
                    observer.onSuccess(listOf(bannerViewModel), isFromCache)
                }

                override fun onFailure(e: ResponseThrowable) {
                    observer.onFailure(e)
                }
            }))
    }
}
