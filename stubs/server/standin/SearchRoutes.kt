// Stand-in backend routes for search, hot words, messages (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Keyword search over the stand-in's own data: the news of every channel (news_lists.json), the
 * published complaints (xiangwen.json) and the government questions (zhengwu.json); hot words
 * (search.json) hottest first. Pages are 10 items, page 0 first.
 */
fun StandInServer.searchRoutes(): Map<String, Route> = mapOf(
    "search/getHotSearch" to { _ ->
        ok(JsonArray().apply { json("search").asJsonObject.getAsJsonArray("hot").sortedByDescending { it.asJsonObject.get("hot").asInt }.forEach { add(it) } })
    },
    "search/searchNews" to { p -> searchNews(p) },
    "search/searchXiangwen" to { p -> searchXiangwen(p) },
    "search/searchWenzheng" to { p -> searchWenzheng(p) },
    "search/getRecommendServices" to { p -> recommendServices(p) },
)

/**
 * The services recommended on the search page: the province's services (zhengwu.json), then those of the kinds that
 * the reader's channels (channelids, a JSON array of channel ids) lead to, by each service type's channels; at most eight.
 */
private fun StandInServer.recommendServices(p: Map<String, String>): JsonObject {
    val zw = json("zhengwu").asJsonObject
    val channels = runCatching { com.google.gson.JsonParser.parseString(p["channelids"].orEmpty()).asJsonArray.map { it.asString } }.getOrDefault(emptyList())
    val local = zw.getAsJsonArray("services").map { it.asJsonObject }
        .sortedByDescending { s -> s.getAsJsonArray("channels")?.any { it.asString in channels } == true }
    return ok(JsonArray().apply {
        (zw.getAsJsonArray("provinceServices").map { it.asJsonObject } + local).take(8).forEach { s ->
            add(JsonObject().apply { add("id", s.get("id")); add("title", s.get("title")); add("icon", s.get("pic")); add("url", s.get("url")) })
        }
    })
}

private const val SEARCH_PAGE_SIZE = 10

private fun <T> List<T>.page(p: Map<String, String>) = page(p["page"]?.toIntOrNull() ?: 0, SEARCH_PAGE_SIZE)

private fun String?.has(keyword: String) = this != null && contains(keyword, ignoreCase = true)

/**
 * News whose title holds the keyword (filtertype "title", 标题搜索), or else its title, summary or text (全文搜索),
 * newest first, each once; a lasttime keeps later pages to older news, starttime and endtime (yyyy-M-d, both days
 * included, Beijing time) to a date range.
 */
private fun StandInServer.searchNews(p: Map<String, String>): JsonObject {
    val keyword = p["keyword"]?.trim().orEmpty()
    if (keyword.isEmpty()) return error(400, "请输入关键词")
    val lastTime = p["lasttime"]?.toLongOrNull()
    val titleOnly = p["filtertype"] == "title"
    val found = json("news_lists").asJsonObject.getAsJsonObject("lists").entrySet()
        .flatMap { (_, c) -> c.asJsonObject.getAsJsonArray("items").map { it.asJsonObject } }
        .distinctBy { it.get("tid").asString }
        .filter { it.get("title")?.asString.has(keyword) || !titleOnly && (it.get("absContent")?.asString.has(keyword) || it.get("html")?.asString?.replace(Regex("<[^>]*>"), "").has(keyword)) }
        .filter { lastTime == null || it.get("PublishTime").asLong <= lastTime }
        .filter { n -> publishedBetween(n.get("PublishTime").asLong, p["starttime"], p["endtime"]) }
        .sortedByDescending { it.get("PublishTime").asLong }
    return ok(JsonObject().apply {
        add("data", JsonArray().apply { found.page(p).forEach { add(it) } })
        found.firstOrNull()?.let { addProperty("lasttime", it.get("PublishTime").asString) }
    })
}

/** Published complaints whose title or content holds the keyword, newest first. */
private fun StandInServer.searchXiangwen(p: Map<String, String>): JsonObject {
    val keyword = p["keyword"]?.trim().orEmpty()
    if (keyword.isEmpty()) return error(400, "请输入关键词")
    val xw = json("xiangwen").asJsonObject
    val realms = xw.getAsJsonArray("realms").associate { it.asJsonObject.get("id").asString to it.asJsonObject.get("name").asString }
    val found = xw.getAsJsonArray("complaints").map { it.asJsonObject }
        .filter { it.get("auditStatus").asString == "1" }
        .filter { it.get("title").asString.has(keyword) || it.get("content").asString.has(keyword) }
        .sortedByDescending { it.get("createTime").asString }
    return JsonObject().apply {
        addProperty("stateCode", 1)
        addProperty("message", "ok")
        add("values", JsonArray().apply {
            found.page(p).forEach { c ->
                add(JsonObject().apply {
                    addProperty("id", c.get("id").asString)
                    addProperty("title", c.get("title").asString)
                    addProperty("url", "~/xiangwen/${c.get("id").asString}.html")
                    addProperty("classCn", realms[c.get("realmId").asString] ?: "")
                    addProperty("publishTime", c.get("createTime").asString)
                    addProperty("summary", c.get("content").asString)
                    addProperty("type", c.get("type").asString)
                    add("images", JsonArray())
                })
            }
        })
    }
}

/** Government questions whose title or content holds the keyword, newest first. */
private fun StandInServer.searchWenzheng(p: Map<String, String>): JsonObject {
    val keyword = p["keyword"]?.trim().orEmpty()
    if (keyword.isEmpty()) return error(400, "请输入关键词")
    val zw = json("zhengwu").asJsonObject
    val types = zw.getAsJsonArray("wenZhengTypes").associate { it.asJsonObject.get("id").asString to it.asJsonObject.get("title").asString }
    val found = zw.getAsJsonArray("wzItems").map { it.asJsonObject }
        .filter { it.get("title").asString.has(keyword) || it.get("content").asString.has(keyword) }
        .sortedByDescending { it.get("time").asString }
    return ok(JsonObject().apply {
        found.firstOrNull()?.let { addProperty("lasttime", it.get("time").asString) }
        add("data", JsonArray().apply {
            found.page(p).forEach { w ->
                add(JsonObject().apply {
                    addProperty("id", w.get("id").asString)
                    addProperty("title", w.get("title").asString)
                    addProperty("type_id", types[w.get("type_id").asString] ?: w.get("type_id").asString)
                    addProperty("update_time", w.get("time").asString)
                    addProperty("url", "~/wenzheng/${w.get("id").asString}.html")
                })
            }
        })
    })
}

/** Whether the time (seconds) falls on a day from start to end; an empty bound is open. */
private fun publishedBetween(seconds: Long, start: String?, end: String?): Boolean {
    val day = java.time.Instant.ofEpochSecond(seconds).atZone(java.time.ZoneId.of("Asia/Shanghai")).toLocalDate()
    val format = java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")
    if (!start.isNullOrEmpty() && day.isBefore(java.time.LocalDate.parse(start, format))) return false
    if (!end.isNullOrEmpty() && day.isAfter(java.time.LocalDate.parse(end, format))) return false
    return true
}
