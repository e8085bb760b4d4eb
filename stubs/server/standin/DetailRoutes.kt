// Stand-in backend routes for news details, comments, likes, favourites, votes, shares (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64

/** The event streams of the AI summary and chat. */
fun StandInServer.detailStreams(): Map<String, SseRoute> = mapOf(
    "api/app/v1/ai/summary" to { p -> aiSummary(p) },
    "api/app/v1/ai/chat" to { p -> aiChat(p) },
)

fun StandInServer.detailRoutes(): Map<String, Route> = mapOf(
    "news/getNewsDetail" to { p -> newsDetail(p) },
    "news/getAtlasDetail" to { p -> newsDetail(p) },
    "news/getRmtNewsDetail" to { p -> newsDetail(p) },
    "comment/getCommentList" to { p -> commentList(p) },
    "comment/addComment" to { p -> addComment(p) },
    "comment/newsupdate" to { p -> like(p) },
    "news/setShoucang" to { p -> setFavourite(p, true) },
    "news/unSetShoucang" to { p -> setFavourite(p, false) },
    "news/checkShoucang" to { p -> checkFavourite(p) },
    // the self-media (zimeitihao) article and video pages: the same records and favourites
    "zimeitihao/getNewsDetail" to { p -> newsDetail(p) },
    "zimeitihao/setShoucang" to { p -> setFavourite(p, true) },
    "zimeitihao/unSetShoucang" to { p -> setFavourite(p, false) },
    "zimeitihao/checkShoucang" to { p -> checkFavourite(p) },
    "audio/getChannelAudioList" to { p -> channelAudioList(p) },
    "ai/chatHistory" to { p -> aiChatHistory(p) },
)

private const val PAGE_SIZE = 10

/** The article id: its full record in news_detail.json, else the record that a list names it by (see [listed]), as a detail. */
internal fun StandInServer.article(id: String?): JsonObject? =
    json("news_detail").asJsonArray.map { it.asJsonObject }.firstOrNull { it.get("ID").asString == id }
        ?: listed().firstOrNull { idOf(it) == id }?.let { asDetail(it) }
        ?: xiangyingSubmission(id)?.let { submissionDetail(it) }

/** A 湘影 submission as the article its row opens (the row's router names its id): its title, text and pictures, its author, its likes. */
private fun submissionDetail(s: JsonObject): JsonObject = asDetail(JsonObject().apply {
    add("ID", s.get("id")); add("title", s.get("title")); add("Author", s.get("author")); add("PublishTime", s.get("time")); add("ClassID", s.get("class_id"))
    add("pic", s.getAsJsonArray("images").firstOrNull())
    addProperty("html", "<p>" + s.get("describe").asString + "</p>" + s.getAsJsonArray("images").joinToString("") { "<p><img src=\"" + it.asString + "\"/></p>" })
}).apply { add("support", s.get("support")) }

/** A listed record's id (tid of the feeds, newsID of the videos). */
internal fun idOf(item: JsonObject): String? = (item.get("tid") ?: item.get("newsID") ?: item.get("ID"))?.asString

/**
 * Every record that a list names an article or video by: the feeds (pinned, banner and listed items with their groups'
 * items), the 24-hour list, the AI broadcasts, the topics' tags, the accounts' news and the videos; the first of an id is its record.
 */
internal fun StandInServer.listed(): List<JsonObject> {
    fun withGroups(items: List<JsonObject>): List<JsonObject> = items.flatMap { listOf(it) + withGroups(it.getAsJsonArray("data")?.map { d -> d.asJsonObject }.orEmpty()) }
    val feeds = json("news_lists").asJsonObject.getAsJsonObject("lists").entrySet()
        .flatMap { (_, l) -> listOf("top", "banner", "items").flatMap { l.asJsonObject.getAsJsonArray(it)?.map { e -> e.asJsonObject }.orEmpty() } }
    val broadcasts = json("ai_broadcast").asJsonObject.entrySet().flatMap { (_, issues) -> issues.asJsonArray.flatMap { it.asJsonObject.getAsJsonArray("items").map { e -> e.asJsonObject } } }
    val topics = json("zhuanti").asJsonArray.flatMap { t -> t.asJsonObject.getAsJsonArray("tags").flatMap { it.asJsonObject.getAsJsonArray("news").map { e -> e.asJsonObject } } }
    val accounts = json("xinhunanhao").asJsonArray.flatMap { a -> a.asJsonObject.getAsJsonArray("news")?.map { it.asJsonObject }.orEmpty() }
    return withGroups(feeds) + json("hot24").asJsonObject.getAsJsonArray("items").map { it.asJsonObject } + broadcasts + topics + accounts +
        json("videos").asJsonObject.getAsJsonArray("videos").map { it.asJsonObject }
}

/** A listed record as an article: its fields under the detail's names, its text its html (or its summary), its time in epoch seconds (as the lists give it). */
private fun asDetail(item: JsonObject): JsonObject = JsonObject().apply {
    val id = idOf(item)
    addProperty("ID", id)
    listOf("ClassID", "ClassCn", "ParentID", "ParentName", "title", "pic", "Author", "Source", "can_ask", "reporter", "pushlist", "related", "related_title", "adimg").forEach { k -> item.get(k)?.let { add(k, it) } }
    addProperty("Url", item.get("Url")?.asString ?: item.get("url")?.asString ?: "")
    addProperty("PublishTime", item.get("PublishTime")?.let { t ->
        if (t.asJsonPrimitive.isNumber) t.asLong
        else java.time.LocalDateTime.parse(t.asString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).atZone(java.time.ZoneId.of("Asia/Shanghai")).toEpochSecond()
    } ?: 0L)
    addProperty("IsPic", (item.get("IsPic")?.asString ?: "1"))
    addProperty("Hits", item.get("hits")?.asInt ?: 0)
    addProperty("support", 0); addProperty("isreply", 1); addProperty("issupport", 1)
    addProperty("share_desc", item.get("absContent")?.asString ?: item.get("title").asString)
    item.get("pic")?.let { add("share_img", it) }
    addProperty("html", item.get("html")?.asString ?: "<p>" + (item.get("absContent")?.asString ?: item.get("title").asString) + "</p>")
    add("tuji", item.getAsJsonArray("tuji") ?: JsonArray())
    item.get("video")?.let { v -> add("video", if (v.isJsonPrimitive) com.google.gson.JsonParser.parseString(v.asString) else v.deepCopy()) }
}

internal fun StandInServer.commentsOf(id: String?): List<JsonObject> =
    json("comments").asJsonArray.map { it.asJsonObject }.filter { it.get("news_id").asString == id }

/** The article asked for (tid or id): its html goes out Base64-encoded as Content, the comment count is counted, the likes added to its support, its video addresses made whole. */
private fun StandInServer.newsDetail(p: Map<String, String>): JsonObject {
    val id = p["tid"] ?: p["id"]
    val article = article(id) ?: return error(404, "新闻不存在或已下线")
    val data = article.deepCopy().apply {
        remove("html")
        addProperty("Content", Base64.getEncoder().encodeToString(resolve(article.get("html").asString).toByteArray()))
        addProperty("replynumber", commentsOf(id).size)
        addProperty("support", (get("support")?.asInt ?: 0) + likesOf(id).size())
        addProperty("tnum", get("tuji").asJsonArray.size().toString())
    }
    return ok(data)
}

/** One page (news_id, page from 1) of an article's comments, newest first; the most liked are "hot". */
private fun StandInServer.commentList(p: Map<String, String>): JsonObject {
    val all = commentsOf(p["news_id"]).sortedByDescending { it.get("time").asString }
    val page = p["page"]?.toIntOrNull() ?: 1
    val list = JsonArray().apply { all.page(page, PAGE_SIZE, first = 1).forEach { add(it) } }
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

/** Adds a comment (news_id, content, reply_id) to the article's comments, under the logged-in reader's (oauth_token) name; empty text is refused. */
private fun StandInServer.addComment(p: Map<String, String>): JsonObject {
    val newsId = p["news_id"] ?: return error(400, "缺少新闻ID")
    article(newsId) ?: return error(404, "新闻不存在或已下线")
    val content = p["content"].orEmpty().trim()
    if (content.isEmpty()) return error(400, "评论内容不能为空")
    val comments = json("comments").asJsonArray
    comments.add(JsonObject().apply {
        addProperty("id", (comments.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 500) + 1)
        addProperty("news_id", newsId)
        val reader = userOf(p)
        addProperty("user_name", reader?.get("nickname")?.asString ?: p["user_name"]?.takeIf { it.isNotEmpty() } ?: "新湖南网友")
        addProperty("avatar", reader?.get("photo")?.asString?.takeIf { it.isNotEmpty() } ?: "~/pic/avatar.png")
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

/** The likes of article id: one entry a like, the reader's uid (token) when logged in, else "" (the device keeps its own once-only record). */
internal fun StandInServer.likesOf(id: String?): JsonArray {
    val all = data.getOrPut("likes") { JsonObject() }.asJsonObject
    return all.getAsJsonArray(id ?: "") ?: JsonArray().also { all.add(id ?: "", it) }
}

/** 点赞 (PUT comment/newsupdate, id): the article's support counts one more; a logged-in reader's (token) like counts once. */
private fun StandInServer.like(p: Map<String, String>): JsonObject {
    article(p["id"]) ?: return error(404, "新闻不存在或已下线")
    val uid = userOf(mapOf("oauth_token" to (p["oauth_token"] ?: p["token"]).orEmpty()))?.get("uid")?.asString
    val likes = likesOf(p["id"])
    if (uid != null && likes.any { it.asString == uid }) return error(10011, "您已经点过赞了")
    likes.add(uid ?: "")
    return JsonObject().apply {
        addProperty("stateCode", 1)
        addProperty("message", "点赞成功")
    }
}

/** The favourites of the logged-in reader (oauth_token), by news id (tid); none when nobody is logged in. */
private fun StandInServer.favourites(p: Map<String, String>): JsonArray {
    val all = data.getOrPut("favourites") { JsonObject() }.asJsonObject
    val uid = userOf(p)?.get("uid")?.asString ?: return JsonArray()
    return all.getAsJsonArray(uid) ?: JsonArray().also { all.add(uid, it) }
}

private fun StandInServer.setFavourite(p: Map<String, String>, on: Boolean): JsonObject {
    val tid = p["tid"] ?: return error(400, "缺少新闻ID")
    if (userOf(p) == null) return error(401, "请先登录")
    val mine = favourites(p)
    val had = mine.any { it.asString == tid }
    if (on && !had) mine.add(tid)
    if (!on && had) mine.remove(mine.first { it.asString == tid })
    return JsonObject().apply {
        addProperty("stateCode", 1)
        addProperty("message", if (on) "收藏成功" else "取消收藏成功")
    }
}

private fun StandInServer.checkFavourite(p: Map<String, String>): JsonObject = JsonObject().apply {
    val on = favourites(p).any { it.asString == p["tid"] }
    addProperty("stateCode", if (on) 1 else 0)
    addProperty("message", if (on) "已收藏" else "未收藏")
}

/** The article's text: its html without tags, as sentences (each ending in 。！？). */
internal fun StandInServer.sentencesOf(id: String?): List<String> {
    val html = article(id)?.get("html")?.asString ?: return emptyList()
    val text = html.replace(Regex("<[^>]*>"), "").replace(Regex("\\s+"), "")
    return Regex("[^。！？]+[。！？]?").findAll(text).map { it.value }.toList()
}

/**
 * The summary of article news_id, streamed a sentence an event: its first (at most) three sentences,
 * the last event with the note. An unknown article gives an empty stream (the page shows the error).
 */
private fun StandInServer.aiSummary(p: Map<String, String>): List<String> {
    val sentences = sentencesOf(p["news_id"]).take(3)
    return sentences.mapIndexed { i, s ->
        JsonObject().apply {
            addProperty("answer", s)
            if (i == sentences.size - 1) addProperty("note", "以上内容由AI生成，仅供参考")
        }.toString()
    }
}

/**
 * The AI assistant's answer to question, streamed: the news whose titles share words (two characters
 * each) with the question, best first (at most three), a line an event; the last event also lists them.
 * A logged-in reader's (oauth_token) question and answer join their history (ai/chatHistory).
 */
private fun StandInServer.aiChat(p: Map<String, String>): List<String> {
    val question = p["question"].orEmpty().trim()
    val words = question.windowed(2).filter { w -> w.all { Character.isLetterOrDigit(it) } }.toSet()
    val found = json("news_lists").asJsonObject.getAsJsonObject("lists").entrySet()
        .flatMap { (_, l) -> listOf("top", "items").flatMap { l.asJsonObject.getAsJsonArray(it)?.toList().orEmpty() } }
        .map { it.asJsonObject }.distinctBy { it.get("tid").asString }
        .map { it to words.count { w -> it.get("title").asString.contains(w) } }
        .filter { it.second > 0 }.sortedByDescending { it.second }.take(3).map { it.first }
    val lines = if (found.isEmpty()) listOf("抱歉，暂未找到与“$question”相关的新闻。") else listOf("为您找到以下相关新闻：") + found.map { "\n· " + it.get("title").asString }
    userOf(p)?.let { user ->
        val history = json("ai_chat_history").asJsonObject
        val uid = user.get("uid").asString
        (history.getAsJsonArray(uid) ?: JsonArray().also { history.add(uid, it) }).add(JsonObject().apply {
            addProperty("question", question)
            addProperty("answer", lines.joinToString(""))
            addProperty("time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        })
    }
    return lines.mapIndexed { i, line ->
        JsonObject().apply {
            addProperty("answer", line)
            if (i == lines.size - 1) add("news", JsonArray().apply {
                found.forEach { n -> add(JsonObject().apply { listOf("tid", "title", "ClassID").forEach { add(it, n.get(it)) } }) }
            })
        }.toString()
    }
}

/**
 * One page (page from 1) of audio channel channelId's audios, newest first, with the channel's
 * introduction and count. Each audio's address (audioUrl) is the one its record names, on this server.
 */
private fun StandInServer.channelAudioList(p: Map<String, String>): JsonObject {
    val channel = json("audio_channels").asJsonArray.map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["channelId"] }
        ?: return error(404, "频道不存在")
    val all = channel.getAsJsonArray("audios").map { it.asJsonObject }.sortedByDescending { it.get("publishTime").asLong }
    val page = p["page"]?.toIntOrNull() ?: 1
    return ok(JsonObject().apply {
        add("channel", JsonObject().apply {
            listOf("title", "description", "imageUrl").forEach { add(it, channel.get(it)) }
            addProperty("total", all.size.toString())
        })
        add("list", JsonArray().apply {
            all.page(page, PAGE_SIZE, first = 1).forEach { add(it) }
        })
        addProperty("end", page * PAGE_SIZE >= all.size)
    })
}

/** One page (page from 0, 20 a page) of the questions the reader (oauth_token) asked the AI assistant, newest first. */
private fun StandInServer.aiChatHistory(p: Map<String, String>): JsonObject {
    val user = userOf(p) ?: return error(401, "请先登录")
    val records = json("ai_chat_history").asJsonObject.getAsJsonArray(user.get("uid").asString)?.map { it.asJsonObject }.orEmpty()
    return ok(JsonArray().apply {
        records.sortedByDescending { it.get("time").asString }.page(p["page"]?.toIntOrNull() ?: 0, 20).forEach { add(it) }
    })
}
