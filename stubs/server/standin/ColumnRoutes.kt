// Stand-in backend routes for columns, subscriptions, editor/commentary/push lists, newspapers, Xiangying, leaders, county TV and radio (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.columnRoutes(): Map<String, Route> = mapOf(
    "leader/getGovList" to ::leaderGovList,
    "leader/getLeaderList" to ::leaderList,
    // the XhnRmt server (appid 9): the leaders, one leader's detail and résumé
    "v5/topic/leaderList" to ::rmtLeaderList,
    "leader/getLeaderDetail" to ::rmtLeaderDetail,
    "leader/getLeaderResume" to ::rmtLeaderResume,
    "watchtv/getVideoCast" to ::watchTvVideoCast,
    "news/getBannerList" to ::bannerList,
    "xiangying/getHome" to ::xiangyingHome,
    "xiangying/getList" to ::xiangyingList,
    "xiangying/getTypes" to ::xiangyingTypeList,
    "xiangying/submit" to ::xiangyingSubmit,
    "news/getHot24News" to ::hot24News,
    "news/getNewsPaper" to ::newsPaper,
    "news/getSubColumns" to ::subColumns,
)

/** The 24-hour hot list: the items of the data set "hot24", most read (hits) first, each with its rank from 1. */
private fun StandInServer.hot24News(p: Map<String, String>): JsonObject {
    val items = json("hot24").asJsonObject.getAsJsonArray("items").map { it.asJsonObject }
        .sortedByDescending { it.get("hits").asInt }
    return ok(JsonArray().apply {
        items.forEachIndexed { i, item -> add(item.deepCopy().apply { addProperty("rank", i + 1) }) }
    })
}

/** The newspapers of the app "channel_id" (data set "newspapers"), in their order. */
private fun StandInServer.newsPaper(p: Map<String, String>): JsonObject {
    val channel = p["channel_id"]?.takeIf { it.isNotEmpty() } ?: return error(1, "缺少应用")
    val list = JsonArray()
    json("newspapers").asJsonObject.getAsJsonArray("papers").map { it.asJsonObject }
        .filter { paper -> paper.getAsJsonArray("channels").any { it.asString == channel } }
        .forEach { list.add(it.deepCopy().apply { remove("channels") }) }
    return ok(JsonObject().apply { add("list", list) })
}

/** The sub-columns of the channel "classid" (data set "sub_columns"), by their "orders". */
private fun StandInServer.subColumns(p: Map<String, String>): JsonObject {
    val classId = p["classid"]?.takeIf { it.isNotEmpty() } ?: return error(1, "缺少栏目")
    val subs = json("sub_columns").asJsonObject.getAsJsonArray(classId) ?: return error(404, "栏目不存在")
    val datas = JsonArray().apply { subs.map { it.asJsonObject }.sortedBy { it.get("orders").asInt }.forEach { add(it) } }
    return JsonObject().apply {
        addProperty("stateCode", 1)
        addProperty("message", "ok")
        add("datas", datas)
    }
}

/** All Xiangying columns (data set "xiangying"), in the order of their column lists. */
private fun StandInServer.xiangyingTypes(): List<JsonObject> =
    json("xiangying").asJsonObject.getAsJsonObject("types").entrySet().flatMap { (columnId, types) ->
        types.asJsonArray.map { it.asJsonObject.deepCopy().apply { addProperty("column_id", columnId) } }
    }

private fun StandInServer.xiangyingSubmissions(): JsonArray = json("xiangying").asJsonObject.getAsJsonArray("submissions")

/** The 湘影 submission with this id, if any. */
internal fun StandInServer.xiangyingSubmission(id: String?): JsonObject? =
    xiangyingSubmissions().map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

/** Xiangying home: the banner heads and every column with the number of its submissions. */
private fun StandInServer.xiangyingHome(p: Map<String, String>): JsonObject {
    val submissions = xiangyingSubmissions().map { it.asJsonObject }
    val list = JsonArray()
    xiangyingTypes().forEach { type ->
        val id = type.get("id").asString
        list.add(JsonObject().apply {
            addProperty("id", id)
            addProperty("title", type.get("name").asString)
            addProperty("describe", type.get("describe").asString)
            addProperty("pic", type.get("pic").asString)
            addProperty("count", submissions.count { it.get("class_id").asString == id })
            add("router", JsonObject().apply {
                addProperty("type", 17) // the router's 湘影 column page (XiangYingShowActivity)
                addProperty("id", id)
                addProperty("title", type.get("name").asString)
                addProperty("classId", id)
                addProperty("columnId", type.get("column_id").asString)
            })
        })
    }
    return ok(JsonObject().apply {
        add("heads", json("xiangying").asJsonObject.getAsJsonArray("heads"))
        add("list", list)
    })
}

/**
 * One page (10 a page, "page" from 1) of the submissions to the column "class_id" (all columns when empty), newest first.
 * Page 1 answers the server time as "lasttime"; later pages carry it back, and list only what was there by then.
 */
private fun StandInServer.xiangyingList(p: Map<String, String>): JsonObject {
    val page = p["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: return error(1, "页码有误")
    val classId = p["class_id"].orEmpty()
    val lastTime = if (page == 1) System.currentTimeMillis() / 1000 else p["lasttime"]?.toLongOrNull() ?: return error(1, "缺少lasttime")
    val fmt = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA)
    val matching = xiangyingSubmissions().map { it.asJsonObject }
        .filter { classId.isEmpty() || it.get("class_id").asString == classId }
        .filter { it.get("time").asLong <= lastTime }
        .sortedByDescending { it.get("time").asLong }
    val list = JsonArray()
    matching.page(page, 10, first = 1).forEach { s ->
        list.add(JsonObject().apply {
            for (key in listOf("id", "title", "describe", "author", "location")) add(key, s.get(key))
            addProperty("publishTime", fmt.format(java.util.Date(s.get("time").asLong * 1000)))
            add("images", s.get("images"))
            addProperty("support", (s.get("support").asInt + likesOf(s.get("id").asString).size()).toString()) // the list's likes (news/addZan) and the detail's (comment/newsupdate)
            addProperty("vhits", s.get("vhits").asInt.toString())
            add("router", JsonObject().apply {
                add("id", s.get("id"))
                add("title", s.get("title"))
                add("classId", s.get("class_id"))
            })
        })
    }
    return ok(JsonObject().apply {
        addProperty("lasttime", lastTime.toString())
        add("list", list)
    })
}

/** The columns one can submit to under the column "column_id". */
private fun StandInServer.xiangyingTypeList(p: Map<String, String>): JsonObject {
    val columnId = p["column_id"]?.takeIf { it.isNotEmpty() } ?: return error(1, "缺少栏目")
    val types = json("xiangying").asJsonObject.getAsJsonObject("types").getAsJsonArray(columnId) ?: return error(404, "栏目不存在")
    val list = JsonArray()
    types.forEach { t -> list.add(JsonObject().apply { add("id", t.asJsonObject.get("id")); add("name", t.asJsonObject.get("name")) }) }
    return ok(list)
}

/** A reader's submission (title 1~20 characters, a known column, at least one picture, name and phone): listed at once, newest. */
private fun StandInServer.xiangyingSubmit(p: Map<String, String>): JsonObject {
    val title = p["title"].orEmpty().trim()
    if (title.isEmpty() || title.length > 20) return error(1, "标题须为1~20个字")
    val classId = p["class_id"].orEmpty()
    if (xiangyingTypes().none { it.get("id").asString == classId }) return error(1, "请选择栏目")
    val images = runCatching { com.google.gson.JsonParser.parseString(p["images_info"].orEmpty()).asJsonArray }.getOrNull()
        ?.mapNotNull { it.asJsonObject.get("url")?.asString?.takeIf { u -> u.isNotEmpty() } }.orEmpty()
        .map { served(it) }
    if (images.isEmpty()) return error(1, "请选取照片")
    val register = runCatching { com.google.gson.JsonParser.parseString(p["register"].orEmpty()).asJsonObject }.getOrNull()
    val name = register?.get("name")?.asString.orEmpty()
    if (name.isEmpty() || register?.get("tel")?.asString.isNullOrEmpty()) return error(1, "请填写姓名和联系电话")
    val submissions = xiangyingSubmissions()
    val id = "xys_${submissions.size() + 1}"
    val now = maxOf(System.currentTimeMillis() / 1000, (submissions.maxOfOrNull { it.asJsonObject.get("time").asLong } ?: 0) + 1)
    submissions.add(JsonObject().apply {
        addProperty("id", id)
        addProperty("class_id", classId)
        addProperty("title", title)
        addProperty("describe", p["describe"].orEmpty())
        addProperty("author", name)
        addProperty("location", p["location"].orEmpty())
        addProperty("time", now)
        add("images", JsonArray().apply { images.forEach { add(it) } })
        addProperty("support", 0)
        addProperty("vhits", 0)
    })
    return ok(JsonObject().apply { addProperty("id", id) }, "投稿成功")
}

/** The departments (data set "leaders") of the level "leader_level" (all when not given), in their order. */
private fun StandInServer.leaderGovList(p: Map<String, String>): JsonObject {
    val level = p["leader_level"]?.takeIf { it.isNotEmpty() }
    val govs = json("leaders").asJsonObject.getAsJsonArray("govs").map { it.asJsonObject }
        .filter { level == null || it.get("level").asString == level }
    return ok(JsonArray().apply { govs.forEach { add(it.deepCopy().apply { remove("level") }) } })
}

/** The leaders of the department "leader_gov" (all when not given), in their order. */
private fun StandInServer.leaderList(p: Map<String, String>): JsonObject {
    val gov = p["leader_gov"]?.toIntOrNull()
    val leaders = json("leaders").asJsonObject.getAsJsonArray("leaders").map { it.asJsonObject }
        .filter { gov == null || it.get("gov_id").asInt == gov }
    return ok(JsonArray().apply { leaders.forEach { add(it) } })
}

/** The leaders (of the department "leader_gov", all when not given) as the XhnRmt server lists them: id, name, desc, picUrl. */
private fun StandInServer.rmtLeaderList(p: Map<String, String>): JsonObject {
    val gov = p["leader_gov"]?.toIntOrNull()
    val leaders = json("leaders").asJsonObject.getAsJsonArray("leaders").map { it.asJsonObject }
        .filter { gov == null || it.get("gov_id").asInt == gov }
    return ok(JsonArray().apply {
        leaders.forEach { l -> add(JsonObject().apply { add("id", l.get("id")); add("name", l.get("title")); add("desc", l.get("absContent")); add("picUrl", l.get("picUrl")) }) }
    })
}

/** The leader "id" as the XhnRmt server details it (its résumé page and related news switched by show_resume and class_status). */
private fun StandInServer.rmtLeaderDetail(p: Map<String, String>): JsonObject {
    val l = json("leaders").asJsonObject.getAsJsonArray("leaders").map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["id"] }
        ?: return error(404, "领导不存在")
    return ok(JsonObject().apply {
        add("id", l.get("id")); add("title", l.get("title")); add("description", l.get("absContent")); add("picUrl", l.get("picUrl"))
        add("showResume", l.get("show_resume")); add("classStatus", l.get("class_status")); add("shareUrl", l.get("ShareUrl"))
    })
}

/** The résumé of leader "leader_id": the html of the article with the leader's id (which the other builds ask news/getNewsDetail for), Base64-encoded. */
private fun StandInServer.rmtLeaderResume(p: Map<String, String>): JsonObject {
    val html = article(p["leader_id"])?.get("html")?.asString ?: return error(404, "暂无简历")
    return ok(JsonObject().apply { addProperty("content", java.util.Base64.getEncoder().encodeToString(resolve(html).toByteArray())) })
}

/** The TV ("type" 1) or radio ("type" 2) live channels of data set "watch_tv". */
private fun StandInServer.watchTvVideoCast(p: Map<String, String>): JsonObject {
    val type = p["type"]?.takeIf { it == "1" || it == "2" } ?: return error(1, "类型错误")
    val channels = json("watch_tv").asJsonObject.getAsJsonArray("channels").map { it.asJsonObject }
        .filter { it.get("type").asString == type }
    return ok(JsonObject().apply { add("value", JsonArray().apply { channels.forEach { add(it) } }) })
}

/** The banner items of the column "classid" (data set "watch_tv", banners). */
private fun StandInServer.bannerList(p: Map<String, String>): JsonObject {
    val classId = p["classid"]?.takeIf { it.isNotEmpty() } ?: return error(1, "缺少栏目")
    val items = json("watch_tv").asJsonObject.getAsJsonObject("banners").getAsJsonArray(classId)
        ?: return error(404, "栏目不存在")
    return ok(JsonObject().apply { add("data", items) })
}
