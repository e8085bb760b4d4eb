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
            .filter { it.get("askerToken")?.asString == p["oauth_token"] }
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
            p["oauth_token"].isNullOrEmpty() -> error(401, "请先登录")
            p["title"].isNullOrBlank() -> error(1, "请输入您的问题")
            else -> {
                val id = (500 + questions.size() + 1).toString()
                questions.add(JsonObject().apply {
                    addProperty("id", id); addProperty("askerToken", p["oauth_token"])
                    addProperty("title", p["title"]); addProperty("typeId", p["type_id"]); addProperty("newsId", p["news_id"])
                    addProperty("reporterId", p["reporter_id"])
                    addProperty("publishTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
                    addProperty("nickname", "读者"); addProperty("avatar", "http://127.0.0.1/none.png")
                    add("images", JsonArray()); add("comments", JsonArray())
                })
                ok(JsonObject().apply { addProperty("id", id) })
            }
        }
    },
    // 问记者：问题详情，按 id 查找
    "reporter/getQuestionDetail" to { p ->
        val question = json("reporter_questions").asJsonArray.map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == p["id"] }
        if (question == null) error(404, "问题不存在") else ok(question)
    },
)

/** The topics the user of the request's oauth_token follows (changed in place by follow / unfollow). */
private fun StandInServer.focusedTopics(p: Map<String, String>): JsonArray {
    val all = json("zhuanti_focus").asJsonObject
    val token = p["oauth_token"] ?: ""
    return all.getAsJsonArray(token) ?: JsonArray().also { all.add(token, it) }
}

