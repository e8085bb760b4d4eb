package cn.com.elrotor.mobile.common.api.zimeitihao

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A self-media account in a list: its id, name, avatar, introduction and whether the reader follows it (is_focus 1).
 */
@JsonClass(generateAdapter = true)
data class DataX(
    @Json(name = "account_id") val accountId: Int?,
    @Json(name = "account_name") val accountName: String?,
    val avatar: String?,
    val desc: String?,
    @Json(name = "is_focus") val isFocus: Int?,
)
