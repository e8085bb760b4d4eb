// Stand-in backend routes for government services, departments, complaints and tips (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.zhengwuRoutes(): Map<String, Route> = mapOf(
    // 部门机构: the kinds, then the departments of one kind (or the ones named in gov_ids)
    "zhengwu/deptTypes" to { _ -> ok(JsonObject().apply { add("data", zw().getAsJsonArray("deptTypes")) }) },
    "zhengwu/deptList" to { p -> deptList(p) },
    // 问政的类型
    "zhengwu/wenZhengTypes" to { _ -> ok(JsonObject().apply { add("data", zw().getAsJsonArray("wenZhengTypes")) }) },
)

private fun StandInServer.zw() = json("zhengwu").asJsonObject

private fun StandInServer.deptList(p: Map<String, String>): JsonObject {
    val ids = p["gov_ids"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
    val depts = zw().getAsJsonArray("depts").map { it.asJsonObject }.filter { d ->
        (p["type"].isNullOrEmpty() || d.get("type_id").asString == p["type"]) &&
            (ids.isEmpty() || d.get("gov_id").asString in ids)
    }.take(p["page_size"]?.toIntOrNull() ?: 20)
    return ok(JsonObject().apply { add("data", JsonArray().apply { depts.forEach { add(it) } }) })
}
