package cn.com.elrotor.mobile.xhnnews.api

import cn.com.elrotor.mobile.xhnnews.column.subcolumn.SubColumnPackage
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The news module's channel requests to the Apixhncloud host.
 */
interface QxrmtApiInterface {
    /** The sub-columns of the channel "classid". */
    @GET("news/getSubColumns")
    fun getSubColumns(@QueryMap params: Map<String, String>): Observable<SubColumnPackage>
}
