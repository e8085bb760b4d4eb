// Stand-in backend routes for media: videos, witness, live, audio (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.mediaRoutes(): Map<String, Route> = mapOf(
    "shortvideo/getList" to ::witnessList,
    "shortvideo/myList" to ::witnessList,
    "shortvideo/searchUser" to ::witnessUsers,
    "shortvideo/getCategory" to { ok(json("witness").asJsonObject.getAsJsonArray("categories")) },
    "shortvideo/shortVideoNav" to { ok(json("witness").asJsonObject.getAsJsonArray("nav")) },
    "shortvideo/getVideoContentTags" to { ok(json("witness").asJsonObject.getAsJsonArray("content_tags")) },
    "shortvideo/addShortVideo" to ::addWitness,
    "shortvideo/delShortVideo" to ::deleteWitness,
    "shortvideo/shortVideoDislike" to ::deleteWitness,
    "baoliao/getList" to ::baoLiaoList,
)

private fun StandInServer.witnessVideos(): JsonArray = json("witness").asJsonObject.getAsJsonArray("videos")

/**
 * A page (page 0 first, page_size a page) of the witness videos: of the category classid ("0" or
 * none: all; an unknown one is an error), of the user uid, or whose title or text holds word; order "1" puts the most liked
 * first, otherwise the newest first. The list's title names the category.
 */
private fun StandInServer.witnessList(p: Map<String, String>): JsonObject {
    val all = json("witness").asJsonObject
    val pageSize = all.get("page_size").asInt
    val classId = p["classid"]?.takeIf { it.isNotEmpty() && it != "0" }
    val word = p["word"]?.takeIf { it.isNotEmpty() }
    if (classId != null && all.getAsJsonArray("categories").none { it.asJsonObject.get("id").asString == classId }) {
        return error(404, "分类不存在")
    }
    val items = witnessVideos().map { it.asJsonObject }
        .filter { classId == null || it.get("classid").asString == classId }
        .filter { p["uid"] == null || it.get("userid").asString == p["uid"] }
        .filter { word == null || it.get("title").asString.contains(word) || it.get("content").asString.contains(word) }
        .let { list ->
            if (p["order"] == "1") list.sortedByDescending { it.get("upvote").asString.toInt() }
            else list.sortedByDescending { it.get("addtime").asString }
        }
    val page = p["page"]?.toIntOrNull() ?: 0
    val title = classId?.let { id ->
        all.getAsJsonArray("categories").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }?.get("name")?.asString
    } ?: "全部"
    return ok(JsonObject().apply {
        addProperty("title", title)
        addProperty("dataId", classId ?: "0")
        add("list", JsonArray().apply { items.drop(page * pageSize).take(pageSize).forEach { add(it) } })
    })
}

/** The authors (one entry each, with their latest video) whose name holds word. */
private fun StandInServer.witnessUsers(p: Map<String, String>): JsonObject {
    val word = p["word"].orEmpty()
    val users = witnessVideos().map { it.asJsonObject }
        .sortedByDescending { it.get("addtime").asString }
        .filter { it.get("username").asString.contains(word) }
        .distinctBy { it.get("userid").asString }
    return ok(JsonObject().apply {
        addProperty("title", word)
        add("list", JsonArray().apply { users.forEach { add(it) } })
    })
}

/** A new witness video of the user, listed first from now on. */
private fun StandInServer.addWitness(p: Map<String, String>): JsonObject {
    val title = p["title"]?.takeIf { it.isNotBlank() } ?: return error(1, "请填写标题")
    val video = p["video"]?.takeIf { it.isNotBlank() } ?: return error(1, "请上传视频")
    val videos = witnessVideos()
    val id = (videos.maxOfOrNull { it.asJsonObject.get("id").asString.toInt() } ?: 9000) + 1
    videos.add(JsonObject().apply {
        addProperty("id", id.toString())
        addProperty("userid", p["uid"] ?: p["userid"] ?: "")
        addProperty("username", p["username"] ?: "")
        addProperty("avator", "")
        addProperty("title", title)
        addProperty("content", p["content"] ?: "")
        addProperty("content_tag", p["content_tag"] ?: "")
        addProperty("picture", p["picture"] ?: "")
        addProperty("video", video)
        addProperty("url", "")
        addProperty("classid", p["classid"] ?: "")
        addProperty("classname", "")
        addProperty("location", p["location"] ?: "")
        addProperty("addtime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        addProperty("comment", "0")
        addProperty("upvote", "0")
        addProperty("is_jing", "0")
        addProperty("is_top", "0")
        addProperty("is_vip", "0")
        addProperty("duration", p["duration"]?.toIntOrNull() ?: 0)
    })
    return ok(JsonObject().apply { addProperty("id", id.toString()) })
}

/** Removes the video id from the lists (deleted by its author, or not wanted by the viewer). */
private fun StandInServer.deleteWitness(p: Map<String, String>): JsonObject {
    val videos = witnessVideos()
    val target = videos.firstOrNull { it.asJsonObject.get("id").asString == p["id"] } ?: return error(404, "视频不存在")
    videos.remove(target)
    return ok(JsonObject())
}

/** A page (page 0 first, page_size a page) of the tip-offs, newest first; show_type "2" is the public list. */
private fun StandInServer.baoLiaoList(p: Map<String, String>): JsonObject {
    val all = json("baoliao").asJsonObject
    if (p["show_type"] != "2") return error(1, "参数错误")
    val pageSize = all.get("page_size").asInt
    val page = p["page"]?.toIntOrNull() ?: 0
    val items = all.getAsJsonArray("list").map { it.asJsonObject }.sortedByDescending { it.get("created_at").asString }
    return ok(JsonObject().apply {
        add("list", JsonObject().apply {
            add("data", JsonArray().apply { items.drop(page * pageSize).take(pageSize).forEach { add(it) } })
        })
    })
}
