// Stand-in backend routes for the news module screens: columns, topics, subscriptions, reporters, accounts, leaders, TV (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

fun StandInServer.newsRoutes(): Map<String, Route> = mapOf(
    // 全部频道及分类（首页频道栏、频道订阅页）
    "news/getColumnList" to { _ -> ok(json("columns")) },
    // 专题关注：每个用户（oauth_token）关注的专题
    "zhuanti/addFocus" to { p ->
        val topics = focusedTopics(p)
        if (topics.none { it.asString == p["zhuanti_id"] }) topics.add(p["zhuanti_id"])
        ok(JsonObject())
    },
    "zhuanti/cancelFocus" to { p ->
        focusedTopics(p).remove(JsonPrimitive(p["zhuanti_id"] ?: ""))
        ok(JsonObject())
    },
    "zhuanti/checkFocus" to { p ->
        val focused = focusedTopics(p).any { it.asString == p["zhuanti_id"] }
        ok(JsonObject().apply { addProperty("status", if (focused) "1" else "0") })
    },
    // 问记者：我的提问（按提问人的 oauth_token；type 1 已回答，2 待回答），问题类型，提交问题
    "reporter/getMyQuestions" to { p ->
        val type = p["type"]?.toIntOrNull() ?: 0
        val mine = JsonArray()
        json("reporter_questions").asJsonArray.map { it.asJsonObject }
            .filter { reader(p) != null && it.get("askerUid")?.asString == reader(p) }
            .filter { type == 0 || (type == 1) == it.has("reporterAnswer") }
            .sortedByDescending { it.get("publishTime").asString }
            .forEach { q ->
                mine.add(JsonObject().apply {
                    add("id", q.get("id")); add("title", q.get("title")); add("publishTime", q.get("publishTime"))
                    addProperty("answered", if (q.has("reporterAnswer")) 1 else 0)
                })
            }
        ok(mine)
    },
    "reporter/getQuestionTypes" to { _ -> ok(json("reporter_question_types")) },
    "reporter/submitQuestion" to { p ->
        val questions = json("reporter_questions").asJsonArray
        when {
            reader(p) == null -> error(401, "请先登录")
            p["title"].isNullOrBlank() -> error(1, "请输入您的问题")
            // the question's pictures and video: keys of the Qiniu stand-in's uploads, kept as the addresses the storage serves them at
            (p["images"].orEmpty().split(",") + p["video"].orEmpty()).any { it.isNotEmpty() && !uploads.containsKey(it) } -> error(40003, "文件未上传")
            else -> {
                val id = (500 + questions.size() + 1).toString()
                questions.add(JsonObject().apply {
                    addProperty("id", id); addProperty("askerUid", reader(p))
                    addProperty("title", p["title"]); addProperty("typeId", p["type_id"]); addProperty("newsId", p["news_id"])
                    addProperty("reporterId", p["reporter_id"])
                    addProperty("publishTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
                    addProperty("nickname", userOf(p)!!.get("nickname").asString); addProperty("avatar", "~/pic/avatar.png")
                    add("images", JsonArray().apply { p["images"].orEmpty().split(",").filter { it.isNotEmpty() }.forEach { add(served(it)) } })
                    addProperty("video", served(p["video"].orEmpty())); add("comments", JsonArray())
                })
                ok(JsonObject().apply { addProperty("id", id) })
            }
        }
    },
    // 问记者：问题详情，按 id 查找
    "reporter/getQuestionDetail" to { p ->
        val question = json("reporter_questions").asJsonArray.map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == p["id"] }
        if (question == null) error(404, "问题不存在") else ok(question.deepCopy().apply {
            // a reader's question names its article (newsId): the 相关稿件 is that article
            if (!has("news")) article(get("newsId")?.takeIf { it.isJsonPrimitive }?.asString)?.let { a ->
                add("news", JsonObject().apply { add("title", a.get("title")); add("image", a.get("pic")); add("url", a.get("Url")) })
            }
        })
    },
    // 专题：详情（含标签下的稿件）、全部专题（带关注状态）、我关注的专题
    "zhuanti/getZhuantiDetail" to { p ->
        val topic = json("zhuanti").asJsonArray.map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["id"] }
        if (topic == null) error(404, "专题不存在") else ok(topic)
    },
    // 专题（旧版专题页 ZhuantiActivity）：头部、轮播图、栏目（带稿件总数）及每个栏目的前几条稿件
    "zhuanti/getZhuantiPackage" to { p ->
        val topic = json("zhuanti").asJsonArray.map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["classid"] }
        if (topic == null) error(404, "专题不存在") else ok(zhuantiPackage(topic))
    },
    // 专题一个栏目的全部稿件，分页（page 从 0 起）；领导的 id：该领导的相关新闻（news_lists 里以其 id 为名的列表）
    "news/getTagNewsList" to { p ->
        val tag = json("zhuanti").asJsonArray.flatMap { it.asJsonObject.getAsJsonArray("tags") }.map { it.asJsonObject }
            .firstOrNull { it.get("id")?.asString == p["classid"] }
        val leaderNews = json("leaders").asJsonObject.getAsJsonArray("leaders").map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == p["classid"] }
            ?.let { json("news_lists").asJsonObject.getAsJsonObject("lists").getAsJsonObject(it.get("id").asString)?.getAsJsonArray("items") }
        if (tag == null && leaderNews == null) error(404, "栏目不存在")
        else {
            val page = p["page"]?.toIntOrNull() ?: 0
            val news = (tag?.getAsJsonArray("news")?.map { tagNews(it.asJsonObject, null) } ?: leaderNews!!.map { it.asJsonObject })
                .sortedByDescending { it.get("PublishTime").asLong }
            ok(JsonObject().apply {
                add(if (p["appid"] == "9") "value" else "data", JsonArray().apply { news.page(page, TAG_PAGE_SIZE).forEach { add(it) } }) // the XhnRmt server (appid 9) lists under "value"
                addProperty("total", news.size)
            })
        }
    },
    "zhuanti/getZhuantiList" to { p ->
        val focused = focusedTopics(p).map { it.asString }
        ok(JsonArray().apply {
            json("zhuanti").asJsonArray.map { it.asJsonObject }.forEach { t -> add(topicSummary(t, t.get("id").asString in focused)) }
        })
    },
    "zhuanti/getMyFocusList" to { p ->
        if (reader(p) == null) error(401, "请先登录")
        else {
            val topics = json("zhuanti").asJsonArray.map { it.asJsonObject }
            // 最后关注的排在最前
            ok(JsonArray().apply {
                focusedTopics(p).reversed().mapNotNull { id -> topics.firstOrNull { it.get("id").asString == id.asString } }
                    .forEach { add(topicSummary(it, true)) }
            })
        }
    },
    // 问记者：记者列表、记者主页（含其回答过的问题）、关注记者
    "reporter/getReporterList" to { p ->
        val focused = followed(p, "reporter_focus")
        ok(JsonArray().apply {
            json("reporters").asJsonArray.map { it.asJsonObject }.forEach { add(it.deepCopy().apply { addProperty("isFocus", if (get("id").asString in focused) 1 else 0) }) }
        })
    },
    "reporter/getReporterHome" to { p ->
        val reporter = json("reporters").asJsonArray.map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["reporter_id"] }
        if (reporter == null) error(404, "记者不存在")
        else {
            val name = reporter.get("name").asString
            val answered = JsonArray()
            json("reporter_questions").asJsonArray.map { it.asJsonObject }
                .filter { it.get("reporterId")?.asString == p["reporter_id"] || it.getAsJsonObject("reporterAnswer")?.get("replyName")?.asString == name }
                .forEach { q -> answered.add(JsonObject().apply { add("id", q.get("id")); add("title", q.get("title")); add("publishTime", q.get("publishTime")) }) }
            ok(reporter.deepCopy().apply {
                addProperty("isFocus", if (p["reporter_id"] in followed(p, "reporter_focus")) 1 else 0)
                add("questions", answered)
            })
        }
    },
    "reporter/getMyFocusReporters" to { p ->
        val focused = followed(p, "reporter_focus")
        ok(JsonArray().apply { json("reporters").asJsonArray.map { it.asJsonObject }.filter { it.get("id").asString in focused }.forEach { add(it) } })
    },
    "reporter/changeFocus" to { p -> toggleFollow(p, "reporter_focus", p["reporter_id"]) },
    // 新湖南号：账号列表（带关注状态；type 为类别，"0" 或不带为全部）、我关注的账号、账号主页、关注 / 取消
    "xinhunanhao/getAccountList" to { p ->
        val focused = followed(p, "xinhunanhao_focus")
        val type = p["type"].takeUnless { it.isNullOrEmpty() || it == "0" }
        ok(JsonArray().apply { json("xinhunanhao").asJsonArray.map { it.asJsonObject }.filter { type == null || it.get("type").asString == type }
            .forEach { add(accountSummary(it, it.get("id").asString in focused)) } })
    },
    "xinhunanhao/getMyFocusList" to { p ->
        val focused = followed(p, "xinhunanhao_focus")
        ok(JsonArray().apply { json("xinhunanhao").asJsonArray.map { it.asJsonObject }.filter { it.get("id").asString in focused }.forEach { add(accountSummary(it, true)) } })
    },
    "xinhunanhao/getAccountHome" to { p ->
        val account = json("xinhunanhao").asJsonArray.map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["accountId"] }
        if (account == null) error(404, "账号不存在")
        else ok(account.deepCopy().apply { addProperty("isFocus", if (p["accountId"] in followed(p, "xinhunanhao_focus")) 1 else 0) })
    },
    "xinhunanhao/changeFocus" to { p -> toggleFollow(p, "xinhunanhao_focus", p["accountId"]) },
    // AI 播报：早安播报 / 24 小时热点，按日期取（没有日期取最新一期）
    "ai/getBroadcast" to { p ->
        val issues = json("ai_broadcast").asJsonObject.getAsJsonArray(if (p["type"] == "hot24") "hot24" else "morning")?.map { it.asJsonObject }.orEmpty()
        val issue = if (p["date"].isNullOrEmpty()) issues.maxByOrNull { it.get("date").asString } else issues.firstOrNull { it.get("date").asString == p["date"] }
        if (issue == null) error(404, "当天暂无播报") else ok(issue)
    },
    // AI 助手：从新闻标题里找与提问相同的词（两字一组），答出相关新闻
    "ai/chat" to { p ->
        val question = p["question"].orEmpty()
        if (question.isBlank()) error(1, "请输入问题")
        else {
            val words = question.windowed(2).filter { w -> w.all { Character.isLetterOrDigit(it) } }.toSet()
            val titles = json("news_lists").asJsonObject.getAsJsonObject("lists").entrySet()
                .flatMap { (_, l) -> listOf("top", "items").flatMap { l.asJsonObject.getAsJsonArray(it)?.toList().orEmpty() } }
                .map { it.asJsonObject }.distinctBy { it.get("tid").asString }
                .map { it to words.count { w -> it.get("title").asString.contains(w) } }
                .filter { it.second > 0 }.sortedByDescending { it.second }.take(3)
            val answer = if (titles.isEmpty()) "抱歉，暂未找到与“$question”相关的新闻。"
            else "为您找到以下相关新闻：\n" + titles.joinToString("\n") { "· " + it.first.get("title").asString }
            ok(JsonObject().apply {
                addProperty("answer", answer)
                add("news", JsonArray().apply { titles.forEach { add(JsonObject().apply { add("tid", it.first.get("tid")); add("title", it.first.get("title")); add("ClassID", it.first.get("ClassID")) }) } })
            })
        }
    },
)

/** The uid of the reader whose token (oauth_token) the request carries, or null when nobody is logged in. */
private fun StandInServer.reader(p: Map<String, String>): String? = userOf(p)?.get("uid")?.asString

/** The topics the logged-in reader follows (changed in place by follow / unfollow); none when nobody is logged in. */
private fun StandInServer.focusedTopics(p: Map<String, String>): JsonArray {
    val all = json("zhuanti_focus").asJsonObject
    val uid = reader(p) ?: return JsonArray()
    return all.getAsJsonArray(uid) ?: JsonArray().also { all.add(uid, it) }
}


/** Items per page of a topic tag's list; the topic package carries a tag's first [PACKAGE_TAG_NEWS] items. */
private const val TAG_PAGE_SIZE = 10
private const val PACKAGE_TAG_NEWS = 3

/** A topic in the legacy package form: header fields, banners, tags (with their totals) and the tags' first items (with their tagid). */
private fun zhuantiPackage(t: JsonObject) = JsonObject().apply {
    add("id", t.get("id")); add("title", t.get("title")); add("descriptions", t.get("summary")); add("picurl", t.get("pic"))
    add("share_img", t.get("pic")); add("url", t.get("url")); add("video", t.get("video"))
    addProperty("lanmustyle", t.get("lanmustyle")?.asInt ?: 0); addProperty("headType", t.get("headType")?.asInt ?: 0)
    add("banner", t.get("banner") ?: JsonArray())
    val tags = t.getAsJsonArray("tags").map { it.asJsonObject }
    add("tag", JsonArray().apply {
        tags.forEach { tag -> add(JsonObject().apply { add("id", tag.get("id")); add("name", tag.get("name")); addProperty("total", tag.getAsJsonArray("news").size().toString()) }) }
    })
    add("data", JsonArray().apply {
        tags.forEach { tag -> tag.getAsJsonArray("news").take(PACKAGE_TAG_NEWS).forEach { add(tagNews(it.asJsonObject, tag.get("id").asString)) } }
    })
}

/** A topic's news item as a list item: PublishTime ("yyyy-MM-dd HH:mm", Beijing time) in epoch seconds, with its tag id when given. */
private fun tagNews(n: JsonObject, tagId: String?) = n.deepCopy().apply {
    val time = java.time.LocalDateTime.parse(n.get("PublishTime").asString, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
    addProperty("PublishTime", time.atZone(java.time.ZoneId.of("Asia/Shanghai")).toEpochSecond())
    addProperty("IsPic", 1)
    if (tagId != null) addProperty("tagid", tagId)
}

private fun topicSummary(t: JsonObject, focused: Boolean) = JsonObject().apply {
    listOf("id", "title", "pic", "summary", "publishTime").forEach { add(it, t.get(it)) }
    addProperty("isFocus", if (focused) 1 else 0)
}

private fun accountSummary(a: JsonObject, focused: Boolean) = JsonObject().apply {
    listOf("id", "name", "avatar", "intro", "fans").forEach { add(it, a.get(it)) }
    addProperty("isFocus", if (focused) 1 else 0)
}

/** The ids the logged-in reader follows in data set [name] ({uid: [ids]}). */
private fun StandInServer.followed(p: Map<String, String>, name: String): List<String> =
    reader(p)?.let { json(name).asJsonObject.getAsJsonArray(it) }?.map { it.asString }.orEmpty()

/** Follow or unfollow [id] (type 1 follow, 0 unfollow); answers the new state. */
private fun StandInServer.toggleFollow(p: Map<String, String>, name: String, id: String?): JsonObject {
    val uid = reader(p) ?: return error(401, "请先登录")
    if (id.isNullOrEmpty()) return error(1, "参数错误")
    val all = json(name).asJsonObject
    val ids = all.getAsJsonArray(uid) ?: JsonArray().also { all.add(uid, it) }
    val follow = p["type"] != "0"
    ids.remove(JsonPrimitive(id))
    if (follow) ids.add(id)
    return ok(JsonObject().apply { addProperty("isFocus", if (follow) 1 else 0) }, if (follow) "关注成功" else "已取消关注")
}
