/*
 * Retrofit definition of the broadcast endpoint and the Gson bean it returns. The bean holds one
 * broadcast with its title, audio url and news items, each item keyed by tid and class id.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * AI 播报接口（host: XhnRmtApi）：type morning 早安播报，hot24 24小时热点；date 为空取最新一期
 */
interface AiBroadcastApiInterface {
    @GET("ai/getBroadcast")
    suspend fun getBroadcast(@Query("type") type: String, @Query("date") date: String): NetworkResponse<AiBroadcastBean>
}

class AiBroadcastBean : VocBaseResponse() {
    var data: Broadcast? = null

    class Broadcast {
        var date: String? = null
        var title: String? = null
        var audioUrl: String? = null
        var items: List<Item>? = null
    }

    class Item {
        var tid: String? = null
        var title: String? = null
        /**
         * Maps the server's ClassID field, which openNewsByUrl later receives.
         */
        @SerializedName("ClassID")
        var classId: String? = null
    }
}
