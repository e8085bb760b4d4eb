package cn.com.elrotor.mobile.xhnnews.api.xhnrmt

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news module's coroutine requests to the XhnRmt host: a leader's details and résumé.
 */
interface XhnRmtKotlinApiInterface {
    @GET("leader/getLeaderDetail")
    suspend fun getLeaderDetail(@Query("channel_id") channelId: String?, @Query("id") leaderId: String?): NetworkResponse<XhnRmtLeaderDetailBean>

    @GET("leader/getLeaderResume")
    suspend fun getLeaderResume(@Query("channel_id") channelId: String?, @Query("leader_id") leaderId: String?): NetworkResponse<XhnRmtLeaderResumeBean>
}
