// Stand-in backend routes for shared: search, reporting, updates and the rest (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.commonRoutes(): Map<String, Route> = mapOf(
    "error/postError" to ::postError,
)

/** An error report (crash log or failed request): kept in the "error_reports" set; answers how many it holds. */
private fun StandInServer.postError(params: Map<String, String>): JsonObject {
    val error = params["error"]
    if (error.isNullOrEmpty()) return error(1, "error is required")
    val reports = data.getOrPut("error_reports") { JsonArray() }.asJsonArray
    reports.add(JsonObject().apply { params.forEach { (k, v) -> addProperty(k, v) } })
    return ok(JsonObject().apply { addProperty("count", reports.size()) })
}
