// Stand-in backend routes for places: POI lists and details (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val STORE_PAGE_SIZE = 10

fun StandInServer.mapRoutes(): Map<String, Route> = mapOf(
    // 生活服务门店列表：按分类 search_id，分页 page（从 0 起，如应用的分页模型所发，每页 10 条）
    "lifeservice/store/list" to { p ->
        val page = p["page"]?.toIntOrNull() ?: 0
        val stores = stores().filter { it.get("search_id").asString == p["search_id"] }
        val list = JsonArray()
        stores.page(page, STORE_PAGE_SIZE).forEach { store ->
            list.add(JsonObject().apply {
                listOf("id", "name", "address", "keys", "latitude", "longitude", "image").forEach { add(it, store.get(it)) }
            })
        }
        ok(JsonObject().apply { add("list", list) })
    },
    // 生活服务门店详情：按 id 查找
    "lifeservice/store/detail" to { p ->
        val store = stores().firstOrNull { it.get("id").asString == p["id"] }
        if (store == null) error(404, "门店不存在") else ok(JsonObject().apply {
            listOf("id", "name", "tag", "score", "address", "tel", "pics").forEach { add(it, store.get(it)) }
            add("lat", store.get("latitude"))
            add("lng", store.get("longitude"))
        })
    },
)

private fun StandInServer.stores(): List<JsonObject> = json("stores").asJsonArray.map { it.asJsonObject }

