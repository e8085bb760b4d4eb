/*
 * Retrofit calls returning RxJava Observables. The two follow changes are form-encoded POSTs
 * carrying the topic id and the oauth token, and checkFocus sends the same two values as query
 * parameters. A Retrofit Observable sends nothing until it is subscribed to.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean.ZhuanTiFocusBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 专题关注接口（host: XhnRmtApi）
 */
interface ZhuanTiFocusApiInterface {
    @FormUrlEncoded
    @POST("zhuanti/addFocus")
    fun addFocus(@Field("zhuanti_id") zhuantiId: String, @Field("oauth_token") token: String): Observable<VocBaseResponse>

    @FormUrlEncoded
    @POST("zhuanti/cancelFocus")
    fun cancelFocus(@Field("zhuanti_id") zhuantiId: String, @Field("oauth_token") token: String): Observable<VocBaseResponse>

    /**
     * The only call here that returns ZhuanTiFocusBean. The other two return the shared base
     * response.
     */
    @GET("zhuanti/checkFocus")
    fun checkFocus(@Query("zhuanti_id") zhuantiId: String, @Query("oauth_token") token: String): Observable<ZhuanTiFocusBean>
}
