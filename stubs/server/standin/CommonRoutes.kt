// Stand-in backend routes for shared: search, reporting, updates and the rest (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.commonRoutes(): Map<String, Route> = mapOf(
    "error/postError" to ::postError,
    "portal/download/checkupdate" to ::checkUpdate,
    "config/getEmojiConfig" to ::emojiConfig,
    "device/updateDeviceToken" to ::deviceToken,
)

/** A device's push token report (its encrypted body, as the app sends it): kept in the "device_tokens" set. */
private fun StandInServer.deviceToken(params: Map<String, String>): JsonObject {
    val report = params["body"]?.takeIf { it.isNotBlank() } ?: return error(1, "参数错误")
    val reports = data.getOrPut("device_tokens") { JsonArray() }.asJsonArray
    reports.add(report)
    return ok(JsonObject())
}

/** The update check: the newest release of the app "appid" for the "platform" (its version code, name, package url, log, size, md5). */
private fun StandInServer.checkUpdate(params: Map<String, String>): JsonObject {
    val newest = json("app_versions").asJsonArray.map { it.asJsonObject }
        .filter { it.get("appid").asString == params["appid"] && it.get("platform").asString == params["platform"] }
        .maxByOrNull { it.get("versionCode").asInt }
        ?: return error(404, "没有该应用的版本")
    return ok(newest.deepCopy())
}

/** An error report (crash log or failed request): kept in the "error_reports" set; answers how many it holds. */
private fun StandInServer.postError(params: Map<String, String>): JsonObject {
    val error = params["error"]
    if (error.isNullOrEmpty()) return error(1, "error is required")
    val reports = data.getOrPut("error_reports") { JsonArray() }.asJsonArray
    reports.add(JsonObject().apply { params.forEach { (k, v) -> addProperty(k, v) } })
    return ok(JsonObject().apply { addProperty("count", reports.size()) })
}

/** The comment emoji panel of the app "appid" (emoji.json): whether it has the default emoji, and its animated groups. */
private fun StandInServer.emojiConfig(params: Map<String, String>): JsonObject {
    val config = json("emoji").asJsonObject.getAsJsonArray("configs").map { it.asJsonObject }
        .firstOrNull { it.get("appid").asString == params["appid"] }
        ?: return error(404, "没有该应用的表情配置")
    return ok(config.deepCopy().apply { remove("appid") })
}
