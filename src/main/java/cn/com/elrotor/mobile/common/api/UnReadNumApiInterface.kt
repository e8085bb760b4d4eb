package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.api.beans.UnReadNumResponseData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Unread messages (host: TuiGuangApi).
 */
interface UnReadNumApiInterface {
    /** How many messages of the user of token are unread. */
    @GET("message/getUnReadNum")
    fun getUnReadNum(@Query("version") version: String, @Query("oauth_token") token: String?, @Query("appid") appid: String): Observable<UnReadNumResponseData>
}
