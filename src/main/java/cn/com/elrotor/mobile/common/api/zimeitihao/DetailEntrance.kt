/*
 * Holds a titled entry with a jump_url link and a nullable list of nullable DetailEntranceListItem
 * elements, mapped to JSON by Moshi.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailEntrance(
	@Json(name = "title")

	val title: String?,
	@Json(name = "jump_url")

	val jump_url: String?,
	@Json(name = "list")

	val list: List<DetailEntranceListItem?>?
)
