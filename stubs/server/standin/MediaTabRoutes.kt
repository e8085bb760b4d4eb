// Stand-in backend routes for the media tab: live home, video collections (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.mediaTabRoutes(): Map<String, Route> = mapOf(
    "live/getLiveHome" to ::liveHome,
    "zimeitihao/getCollectionVideoList" to ::collectionVideos,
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

/**
 * Page page (0 first, page_size a page) of the videos of collection id, in the collection's order, each
 * with the collection it belongs to; with no id, those of the collection holding the video news_id (none:
 * an empty list). An unknown id is an error.
 */
private fun StandInServer.collectionVideos(p: Map<String, String>): JsonObject {
    val all = json("collections").asJsonObject
    val collections = all.getAsJsonArray("collections").map { it.asJsonObject }
    val id = p["id"]?.takeIf { it.isNotEmpty() }
    val collection = if (id != null) {
        collections.firstOrNull { it.get("id").asString == id } ?: return error(404, "合集不存在")
    } else {
        collections.firstOrNull { c -> c.getAsJsonArray("videos").any { it.asString == p["news_id"] } } ?: return ok(JsonArray())
    }
    val videos = videoAll().associateBy { it.get("newsID").asString }
    val info = JsonObject().apply {
        addProperty("inCollection", true)
        add("data", JsonObject().apply { listOf("id", "title", "pic", "url").forEach { add(it, collection.get(it)) } })
    }
    val page = p["page"]?.toIntOrNull() ?: 0
    return ok(JsonArray().apply {
        collection.getAsJsonArray("videos").mapNotNull { videos[it.asString] }.page(page, all.get("page_size").asInt)
            .forEach { video -> add(JsonObject().apply { add("news", video); add("collectionVideo", info) }) }
    })
}
