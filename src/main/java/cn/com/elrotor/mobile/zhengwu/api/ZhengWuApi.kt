/*
 * Wraps the government Retrofit endpoints on the ApixhncloudApi server. Each GET helper hands its
 * result to an RxJava Observer that the caller passes in, so callers never hold the Observable.
 * submitComplaint instead blocks the calling thread and returns the response or null, so it
 * belongs off the main thread.
 */
package cn.com.elrotor.mobile.zhengwu.api

import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.zhengwu.bean.wenzheng.WZTypePackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.ServicesBannerPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZServicePackage
import model.services.ServicePackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 政务（问政）接口，ApixhncloudApi 的服务器：请求带公共参数，在 io 线程发出、主线程回调
 */
object ZhengWuApi {
    interface ZhengWuApiInterface {
        @GET("zhengwu/wenZhengTypes")
        fun getWenZhengTypes(@QueryMap params: Map<String, String?>): io.reactivex.Observable<WenZhengTypePackage>

        @GET("zhengwu/wzTypes")
        fun getWZTypes(@QueryMap params: Map<String, String?>): io.reactivex.Observable<WZTypePackage>

        @GET("zhengwu/wzList")
        fun getWZList(@QueryMap params: Map<String, String?>): io.reactivex.Observable<WZPackage>

        @GET("zhengwu/serviceBanners")
        fun getServiceBanners(@QueryMap params: Map<String, String?>): io.reactivex.Observable<ServicesBannerPackage>

        @GET("zhengwu/provinceServices")
        fun getProvinceServices(@QueryMap params: Map<String, String?>): io.reactivex.Observable<WZServicePackage>

        @GET("zhengwu/services")
        fun getServices(@QueryMap params: Map<String, String?>): io.reactivex.Observable<ServicePackage>

        @FormUrlEncoded
        @POST("zhengwu/submitComplaint")
        fun submitComplaint(@FieldMap params: Map<String, String?>): io.reactivex.Observable<VocBaseResponse>
    }

    /** 问政的类型（appId 为本应用的 appid） */
    @JvmStatic
    fun getWenZhengTypes(appId: String, observer: Observer<WenZhengTypePackage>) {
        // Adds keys to a copy, so the map returned by getCommonParams stays untouched.
        val params = HashMap<String, String?>(ApixhncloudApi.getCommonParams())
        // Any appid already among the common parameters is replaced by this value.
        params["appid"] = appId
        // createService is called on every request, so no service instance is kept here.
        ApixhncloudApi.createService(ZhengWuApiInterface::class.java).getWenZhengTypes(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** 投诉报料列表页的类型（标签） */
    @JvmStatic
    fun getWZTypes(observer: Observer<WZTypePackage>) {
        // Nothing is added, so the common map is passed as it is, without a copy.
        ApixhncloudApi.createService(ZhengWuApiInterface::class.java).getWZTypes(ApixhncloudApi.getCommonParams())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** 投诉报料的一页（params 为筛选和翻页参数） */
    @JvmStatic
    fun getWZList(params: Map<String, String?>, observer: Observer<WZPackage>) {
        // Caller keys are put after the common ones; if both maps hold the same key, the value
        // from params is sent.
        val all = HashMap<String, String?>(ApixhncloudApi.getCommonParams())
        all.putAll(params)
        ApixhncloudApi.createService(ZhengWuApiInterface::class.java).getWZList(all)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** 服务页顶部的轮播图 */
    @JvmStatic
    fun getServiceBanners(observer: Observer<ServicesBannerPackage>) {
        ApixhncloudApi.createService(ZhengWuApiInterface::class.java).getServiceBanners(ApixhncloudApi.getCommonParams())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** 服务页的省级服务 */
    @JvmStatic
    fun getProvinceServices(observer: Observer<WZServicePackage>) {
        ApixhncloudApi.createService(ZhengWuApiInterface::class.java).getProvinceServices(ApixhncloudApi.getCommonParams())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** 一类服务（type：minsheng 民生、zhengwu 政务）的列表 */
    @JvmStatic
    fun getServices(type: String, observer: Observer<ServicePackage>) {
        // Example: type "minsheng" sends the common parameters plus type=minsheng.
        val params = HashMap<String, String?>(ApixhncloudApi.getCommonParams())
        params["type"] = type
        ApixhncloudApi.createService(ZhengWuApiInterface::class.java).getServices(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** 发布投诉（报料）：在调用者的线程里等服务器的回复；网络不通时为 null */
    @JvmStatic
    fun submitComplaint(params: Map<String, String?>): VocBaseResponse? = try {
        // With no subscribeOn, blockingFirst runs and waits on the calling thread for the first
        // response. Any Exception, including an HTTP error status raised by Retrofit, is caught
        // and returned as null, so callers cannot tell one failure from another.
        ApixhncloudApi.createService(ZhengWuApiInterface::class.java).submitComplaint(params).blockingFirst()
    } catch (e: Exception) {
        null
    }
}
