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
    // 投诉报料: the types (tabs of the list page), then a page of one type's items
    "zhengwu/wzTypes" to { _ -> ok(JsonObject().apply { add("list", zw().getAsJsonArray("wenZhengTypes")) }) },
    "zhengwu/wzList" to { p -> wzList(p) },
    // 投诉报料页 (BaoLiaoActivity) files one: it joins the list, under its author
    "zhengwu/submitComplaint" to { p -> submitComplaint(p) },
    // 服务: the banners, the provincial services, the services of one kind (minsheng, zhengwu)
    "zhengwu/serviceBanners" to { _ -> ok(zw().getAsJsonArray("serviceBanners")) },
    "zhengwu/provinceServices" to { _ -> zw().getAsJsonArray("provinceServices").let { s -> ok(JsonObject()).apply { add("datas", s) } } },
    "zhengwu/services" to { p -> ok(JsonObject()).apply {
        add("datas", JsonArray().apply { zw().getAsJsonArray("services").filter { it.asJsonObject.get("type").asString == p["type"] }.forEach { add(it) } })
    } },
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

private const val WZ_PAGE_SIZE = 5

/**
 * Newest first, filtered by type (type_id, 0 for all; type_ids, a list), department (org_id, "0" for all)
 * and author (uid: a logged-out user sends it empty and gets none). The first page names its newest time as lasttime; later pages send it back and
 * see only items up to it, so items filed meanwhile don't shift the pages.
 */
private fun StandInServer.wzList(p: Map<String, String>): JsonObject {
    val typeIds = p["type_ids"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
    val page = p["page"]?.toIntOrNull() ?: 0
    val all = zw().getAsJsonArray("wzItems").map { it.asJsonObject }.filter { w ->
        (p["type_id"].isNullOrEmpty() || p["type_id"] == "0" || w.get("type_id").asString == p["type_id"]) &&
            (typeIds.isEmpty() || w.get("type_id").asString in typeIds) &&
            (p["org_id"].isNullOrEmpty() || p["org_id"] == "0" || w.get("gov_id").asString == p["org_id"]) &&
            ("uid" !in p || w.get("uid").asString == p["uid"])
    }.sortedByDescending { it.get("time").asString }
    val lasttime = if (page == 0 || p["lasttime"].isNullOrEmpty()) all.firstOrNull()?.get("time")?.asString ?: "" else p["lasttime"]!!
    val types = zw().getAsJsonArray("wenZhengTypes").map { it.asJsonObject }.associate { it.get("id").asString to it.get("title").asString }
    val depts = zw().getAsJsonArray("depts").map { it.asJsonObject }.associate { it.get("gov_id").asString to it.get("gov_name").asString }
    val items = all.filter { it.get("time").asString <= lasttime }.page(page, WZ_PAGE_SIZE).map { w ->
        JsonObject().apply {
            for (k in listOf("id", "title", "content", "time", "reply")) add(k, w.get(k))
            addProperty("gov_name", depts[w.get("gov_id").asString] ?: "")
            addProperty("type_name", types[w.get("type_id").asString] ?: "")
            addProperty("status", if (w.get("reply").asString.isEmpty()) "待回复" else "已回复")
        }
    }
    return ok(JsonObject().apply {
        add("data", JsonArray().apply { items.forEach { add(it) } })
        addProperty("lasttime", lasttime)
    })
}

/** A filed complaint or tip: the author a known user, its pictures ones uploaded (through the Qiniu stand-in). */
private fun StandInServer.submitComplaint(p: Map<String, String>): JsonObject {
    if (json("users").asJsonObject.getAsJsonArray("users").none { it.asJsonObject.get("uid").asString == p["uid"] }) return error(20001, "请先登录")
    if ((p["title"] ?: "").length < 5) return error(40001, "请填写5个字以上的标题")
    if ((p["content"] ?: "").length < 20) return error(40001, "请填写20个字以上的投诉内容")
    if (zw().getAsJsonArray("wenZhengTypes").none { it.asJsonObject.get("id").asString == p["type_id"] }) return error(40002, "请选择投诉类型")
    val pics = com.google.gson.JsonParser.parseString(p["pics_json"].takeUnless { it.isNullOrEmpty() } ?: "[]").asJsonArray
    if (pics.any { !uploads.containsKey(it.asString) }) return error(40003, "图片未上传")
    val all = zw().getAsJsonArray("wzItems")
    val id = ((all.maxOfOrNull { it.asJsonObject.get("id").asString.toInt() } ?: 9000) + 1).toString()
    all.add(JsonObject().apply {
        addProperty("id", id)
        addProperty("type_id", p["type_id"])
        addProperty("gov_id", p["gov_id"]?.takeIf { it.isNotEmpty() } ?: "0")
        addProperty("uid", p["uid"])
        addProperty("title", p["title"])
        addProperty("content", p["content"])
        addProperty("time", java.time.LocalDateTime.now().withSecond(0).withNano(0).toString().replace('T', ' '))
        addProperty("reply", "")
        addProperty("anonymous", p["anonymous"] ?: "0")
        addProperty("submitter_name", p["submitter_name"] ?: "")
        addProperty("submitter_phone", p["submitter_phone"] ?: "")
        addProperty("address", p["address"] ?: "")
        addProperty("location_lon", p["location_lon"] ?: "")
        addProperty("location_lat", p["location_lat"] ?: "")
        add("pics", JsonArray().apply { pics.forEach { add(served(it.asString)) } })
    })
    return ok(JsonObject().apply { addProperty("id", id) }, "提交成功")
}
