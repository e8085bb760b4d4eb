package cn.com.elrotor.mobile.xhnnews.api

import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean.BenHot24Bean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The Ben video build's news requests.
 */
interface BenShiPinApiInterface {
    /** The 24-hour hot list, by rank. */
    @GET("news/getHot24News")
    fun getHot24News(@QueryMap params: Map<String, String>): Observable<BenHot24Bean>
}
