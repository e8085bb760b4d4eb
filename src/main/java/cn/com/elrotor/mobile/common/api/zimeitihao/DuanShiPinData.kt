package cn.com.elrotor.mobile.common.api.zimeitihao

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A short video (短视频) as the server lists it: its poster, text, picture and video, channel, counts of upvotes
 * and comments, flags (top, featured, vip), duration in seconds and publish time.
 */
@JsonClass(generateAdapter = true)
data class DuanShiPinData(
    val id: String?,
    val userid: String?,
    val username: String?,
    val addtime: String?,
    val content: String?,
    val picture: String?,
    val video: String?,
    val classid: String?,
    val classname: String?,
    val title: String?,
    val avator: String?,
    val upvote: String?,
    val comment: String?,
    val location: String?,
    val url: String?,
    @Json(name = "is_top") val isTop: String?,
    @Json(name = "is_jing") val isJing: String?,
    @Json(name = "is_vip") val isVip: String?,
    val status: String?,
    @Json(name = "class_id") val classId: String?,
    val order: String?,
    val duration: Int? = 0,
    val publish_time: Long?,
)
