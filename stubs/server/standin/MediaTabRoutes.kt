// Stand-in backend routes for the media tab: live home (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.mediaTabRoutes(): Map<String, Route> = mapOf(
    "live/getLiveHome" to ::liveHome,
)

/**
 * Page page (1 first, page_size a page) of the lives of module module_id (none: the first module;
 * an unknown one is an error), those on air first, then the coming ones, then the replays, each
 * newest first; page 1 also carries the module's banner lives. end tells that no page follows.
 */
private fun StandInServer.liveHome(p: Map<String, String>): JsonObject {
    val all = json("live").asJsonObject
    val modules = all.getAsJsonArray("modules").map { it.asJsonObject }
    val moduleId = p["module_id"]?.takeIf { it.isNotEmpty() }
    val module = (if (moduleId == null) modules.firstOrNull() else modules.firstOrNull { it.get("module_id").asString == moduleId })
        ?: return error(404, "直播模块不存在")
    val pageSize = all.get("page_size").asInt
    val page = p["page"]?.toIntOrNull() ?: 1
    val statusOrder = mapOf(1 to 0, 0 to 1, 2 to 2)
    val lives = module.getAsJsonArray("lives").map { it.asJsonObject }
        .sortedWith(compareBy<JsonObject> { statusOrder[it.get("liveStatus").asInt] }.thenByDescending { it.get("startTime").asString })
    val list = lives.page(page, pageSize, first = 1)
    return ok(JsonObject().apply {
        if (page == 1) add("banner", JsonArray().apply { lives.filter { it.get("banner").asBoolean }.forEach { add(it) } })
        add("list", JsonArray().apply { list.forEach { add(it) } })
        addProperty("end", page * pageSize >= lives.size)
    })
}
