// Stand-in backend routes for news details, comments, likes, favourites, votes, shares (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64

fun StandInServer.detailRoutes(): Map<String, Route> = mapOf(
    "news/getNewsDetail" to { p -> newsDetail(p) },
    "news/getAtlasDetail" to { p -> newsDetail(p) },
    "news/getRmtNewsDetail" to { p -> newsDetail(p) },
    "comment/getCommentList" to { p -> commentList(p) },
    "comment/addComment" to { p -> addComment(p) },
    "news/setShoucang" to { p -> setFavourite(p, true) },
    "news/unSetShoucang" to { p -> setFavourite(p, false) },
    "news/checkShoucang" to { p -> checkFavourite(p) },
)

private const val PAGE_SIZE = 10

private fun StandInServer.article(id: String?): JsonObject? =
    json("news_detail").asJsonArray.map { it.asJsonObject }.firstOrNull { it.get("ID").asString == id }

private fun StandInServer.commentsOf(id: String?): List<JsonObject> =
    json("comments").asJsonArray.map { it.asJsonObject }.filter { it.get("news_id").asString == id }

/** The article asked for (tid or id): its html goes out Base64-encoded as Content, the comment count is counted. */
private fun StandInServer.newsDetail(p: Map<String, String>): JsonObject {
    val id = p["tid"] ?: p["id"]
    val article = article(id) ?: return error(404, "新闻不存在或已下线")
    val data = article.deepCopy().apply {
        remove("html")
        addProperty("Content", Base64.getEncoder().encodeToString(article.get("html").asString.toByteArray()))
        addProperty("replynumber", commentsOf(id).size)
        addProperty("tnum", get("tuji").asJsonArray.size().toString())
    }
    return ok(data)
}

/** One page (news_id, page from 1) of an article's comments, newest first; the most liked are "hot". */
private fun StandInServer.commentList(p: Map<String, String>): JsonObject {
    val all = commentsOf(p["news_id"]).sortedByDescending { it.get("time").asString }
    val page = p["page"]?.toIntOrNull() ?: 1
    val list = JsonArray().apply { all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(it) } }
    val hot = JsonArray().apply {
        all.filter { it.get("support").asInt >= 3 }.sortedByDescending { it.get("support").asInt }.take(3).forEach { add(it) }
    }
    return ok(JsonObject().apply {
        add("list", list)
        add("hot", hot)
        addProperty("total", all.size)
        addProperty("page", page)
        addProperty("end", page * PAGE_SIZE >= all.size)
    })
}

/** Adds a comment (news_id, content, reply_id) to the article's comments; empty text is refused. */
private fun StandInServer.addComment(p: Map<String, String>): JsonObject {
    val newsId = p["news_id"] ?: return error(400, "缺少新闻ID")
    article(newsId) ?: return error(404, "新闻不存在或已下线")
    val content = p["content"].orEmpty().trim()
    if (content.isEmpty()) return error(400, "评论内容不能为空")
    val comments = json("comments").asJsonArray
    comments.add(JsonObject().apply {
        addProperty("id", (comments.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 500) + 1)
        addProperty("news_id", newsId)
        addProperty("user_name", p["user_name"]?.takeIf { it.isNotEmpty() } ?: "新湖南网友")
        addProperty("avatar", "http://127.0.0.1/none.png")
        addProperty("content", content)
        addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        addProperty("support", 0)
        p["reply_id"]?.let { addProperty("reply_id", it) }
    })
    return JsonObject().apply {
        addProperty("stateCode", 1)
        addProperty("message", "评论成功")
    }
}

/** The favourites of each user token, by news id (tid). */
private fun StandInServer.favourites(token: String?): JsonArray {
    val all = data.getOrPut("favourites") { JsonObject() }.asJsonObject
    return all.getAsJsonArray(token.orEmpty()) ?: JsonArray().also { all.add(token.orEmpty(), it) }
}

private fun StandInServer.setFavourite(p: Map<String, String>, on: Boolean): JsonObject {
    val tid = p["tid"] ?: return error(400, "缺少新闻ID")
    val mine = favourites(p["oauth_token"])
    val had = mine.any { it.asString == tid }
    if (on && !had) mine.add(tid)
    if (!on && had) mine.remove(mine.first { it.asString == tid })
    return JsonObject().apply {
        addProperty("stateCode", 1)
        addProperty("message", if (on) "收藏成功" else "取消收藏成功")
    }
}

private fun StandInServer.checkFavourite(p: Map<String, String>): JsonObject = JsonObject().apply {
    val on = favourites(p["oauth_token"]).any { it.asString == p["tid"] }
    addProperty("stateCode", if (on) 1 else 0)
    addProperty("message", if (on) "已收藏" else "未收藏")
}
