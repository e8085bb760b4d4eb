// Stand-in backend routes for the home feed: channels, news lists, reading history (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.newsListRoutes(): Map<String, Route> = mapOf(
    "news/getNewsList" to ::newsList,
    "news/getBenShiPinNewsList" to ::newsList,
    "news/addZan" to ::addZan,
    "news/vote" to ::vote,
    "news/notInterest" to ::notInterest,
    "news/getBannerList" to ::bannerList,
    "news/getVideoBannerList" to ::bannerList,
)

/** The likes, votes and "not interested" reports received, kept in the data set "news_actions". */
private fun StandInServer.actions(): JsonObject =
    data.getOrPut("news_actions") { JsonObject().apply { add("zan", JsonObject()); add("vote", JsonObject()); add("not_interest", JsonArray()) } }.asJsonObject

/** One like more for the item "id" (a 湘影 submission's own support, which its list gives): answers its like count. */
private fun StandInServer.addZan(p: Map<String, String>): JsonObject {
    val id = p["id"]?.takeIf { it.isNotEmpty() } ?: return error(1, "缺少新闻")
    val submission = xiangyingSubmission(id)
    val (zan, key) = if (submission != null) submission to "support" else actions().getAsJsonObject("zan") to id
    val count = (zan.get(key)?.asInt ?: 0) + 1
    zan.addProperty(key, count)
    return ok(JsonObject().apply { addProperty("support", count) }, "点赞成功")
}

/** A vote of the vote "voteId" for its items "itemId" (comma-separated): answers each item's count. */
private fun StandInServer.vote(p: Map<String, String>): JsonObject {
    val voteId = p["voteId"]?.takeIf { it.isNotEmpty() } ?: return error(1, "缺少投票")
    val items = p["itemId"].orEmpty().split(',').filter { it.isNotEmpty() }
    if (items.isEmpty()) return error(1, "请选择投票项")
    val votes = actions().getAsJsonObject("vote")
    val counts = votes.getAsJsonObject(voteId) ?: JsonObject().also { votes.add(voteId, it) }
    items.forEach { counts.addProperty(it, (counts.get(it)?.asInt ?: 0) + 1) }
    return ok(counts.deepCopy(), "投票成功")
}

/** The user isn't interested in the item "id" (reason "type"). */
private fun StandInServer.notInterest(p: Map<String, String>): JsonObject {
    val id = p["id"]?.takeIf { it.isNotEmpty() } ?: return error(1, "缺少新闻")
    actions().getAsJsonArray("not_interest").add(JsonObject().apply { addProperty("id", id); addProperty("type", p["type"]) })
    return ok(JsonObject(), "将减少此类内容推荐")
}


/**
 * A page of the news list of the channel "classid" (or of the channels "classids", newest first):
 * page 0 with the channel's pinned items (top_data), its banner (banner_data) and a lasttime (its newest item's time); a later
 * page holds the items no newer than the lasttime it brings, page_size items a page.
 */
private fun StandInServer.newsList(p: Map<String, String>): JsonObject {
    val all = json("news_lists").asJsonObject
    val pageSize = all.get("page_size").asInt
    val ids = (p["classids"]?.takeIf { it.isNotEmpty() } ?: p["classid"] ?: "").split(',').filter { it.isNotEmpty() }
    if (ids.isEmpty()) return error(1, "缺少栏目")
    val lists = all.getAsJsonObject("lists")
    val channels = ids.mapNotNull { lists.getAsJsonObject(it) }
    if (channels.isEmpty()) return error(404, "栏目不存在")
    val page = p["page"]?.toIntOrNull() ?: 0
    val lastTime = p["lasttime"]?.toLongOrNull()
    val items = channels.flatMap { it.getAsJsonArray("items").map { e -> e.asJsonObject } }
        .sortedByDescending { it.get("PublishTime").asLong }
        .filter { lastTime == null || it.get("PublishTime").asLong <= lastTime }
    val pageItems = JsonArray().apply { items.page(page, pageSize).forEach { add(counted(it)) } }
    val data = JsonObject().apply {
        add(if (p["appid"] == "9") "value" else "data", pageItems) // the XhnRmt server (appid 9) lists under "value"
        addProperty("total", items.size)
        if (page == 0) {
            add("top_data", JsonArray().apply { channels.forEach { c -> c.getAsJsonArray("top")?.forEach { add(counted(it.asJsonObject)) } } })
            add("banner_data", JsonArray().apply { channels.forEach { c -> c.getAsJsonArray("banner")?.forEach { add(counted(it.asJsonObject)) } } })
            items.firstOrNull()?.let { addProperty("lasttime", it.get("PublishTime").asString) }
        }
    }
    return ok(data)
}

/** The banner (entrance pictures) of the channel "classid". */
private fun StandInServer.bannerList(p: Map<String, String>): JsonObject {
    val channel = json("news_lists").asJsonObject.getAsJsonObject("lists").getAsJsonObject(p["classid"].orEmpty())
        ?: return error(404, "栏目不存在")
    return ok(JsonObject().apply { add("data", channel.getAsJsonArray("banner") ?: JsonArray()) })
}

/** A list item with its comment count (reply) as the comments served for it, its group's items likewise. */
private fun StandInServer.counted(item: JsonObject): JsonObject = item.deepCopy().apply {
    addProperty("reply", commentsOf(get("tid")?.asString).size)
    getAsJsonArray("data")?.let { group -> add("data", JsonArray().apply { group.forEach { add(counted(it.asJsonObject)) } }) }
}
