/*
 * Channel list response parsed with Moshi; ChannelListItem maps the server's keys ClassID,
 * ClassCn, Type and SiteUrl onto nullable properties, which stay null when a key is missing.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 目击者的频道列表：各频道的 ClassID、名称、类型与地址
 */
@JsonClass(generateAdapter = true)
class WitnessChannelListBean : VocBaseResponse() {
    var data: List<ChannelListItem>? = null
    var errorID: Int = 0
    /**
     * Private, so it is reached only through the explicit getter and setter below.
     */
    private var requestTime: String? = null

    fun getRequestTime(): String? = requestTime

    fun setRequestTime(requestTime: String?) {
        this.requestTime = requestTime
    }

    @JsonClass(generateAdapter = true)
    class ChannelListItem(
        @Json(name = "ClassID") var classID: String? = null,
        @Json(name = "ClassCn") var className: String? = null,
        @Json(name = "Type") var type: String? = null,
        @Json(name = "SiteUrl") var siteUrl: String? = null,
    )
}
