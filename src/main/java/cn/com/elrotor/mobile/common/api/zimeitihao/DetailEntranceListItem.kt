/*
 * Holds one entry of a detail-entrance list; every field is a nullable string mapped to the
 * same-named JSON key.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailEntranceListItem(
	@Json(name = "id")

	val id: String?,
	@Json(name = "name")

	val name: String?,
	@Json(name = "icon")

	val icon: String?,
	@Json(name = "url")

	val url: String?,
	@Json(name = "intro")

	val intro: String?
)
