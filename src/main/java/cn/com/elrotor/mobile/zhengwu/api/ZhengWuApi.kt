package cn.com.elrotor.mobile.zhengwu.api

import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 政务（问政）接口，ApixhncloudApi 的服务器：请求带公共参数，在 io 线程发出、主线程回调
 */
object ZhengWuApi {
    interface ZhengWuApiInterface {
        @GET("zhengwu/wenZhengTypes")
        fun getWenZhengTypes(@QueryMap params: Map<String, String?>): io.reactivex.Observable<WenZhengTypePackage>
    }

    /** 问政的类型（appId 为本应用的 appid） */
    @JvmStatic
    fun getWenZhengTypes(appId: String, observer: Observer<WenZhengTypePackage>) {
        val params = HashMap<String, String?>(ApixhncloudApi.getCommonParams())
        params["appid"] = appId
        ApixhncloudApi.createService(ZhengWuApiInterface::class.java).getWenZhengTypes(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
