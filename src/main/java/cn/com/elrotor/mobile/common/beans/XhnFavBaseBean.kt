package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.squareup.moshi.JsonClass

/**
 * The answer to a favourite request or check: data.status is 1 when the item is a favourite.
 */
@JsonClass(generateAdapter = true)
class XhnFavBaseBean(var data: XhnFavBaseData? = null) : VocBaseResponse() {
    var errorID: Int = 0
    var requestTime: String? = null
}

/** status 1: the item is a favourite. */
@JsonClass(generateAdapter = true)
class XhnFavBaseData(var status: Int? = 0)
