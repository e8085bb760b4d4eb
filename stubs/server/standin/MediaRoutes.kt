// Stand-in backend routes for media: videos, witness, live, audio (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.mediaRoutes(): Map<String, Route> = mapOf(
    "shortvideo/getList" to ::witnessList,
    "shortvideo/myList" to ::myWitnessList,
    "shortvideo/searchUser" to ::witnessUsers,
    "shortvideo/getCategory" to { ok(json("witness").asJsonObject.getAsJsonArray("categories")) },
    "shortvideo/shortVideoNav" to { ok(json("witness").asJsonObject.getAsJsonArray("nav")) },
    "shortvideo/getVideoContentTags" to { ok(json("witness").asJsonObject.getAsJsonArray("content_tags")) },
    "shortvideo/addShortVideo" to ::addWitness,
    "shortvideo/delShortVideo" to ::deleteWitness,
    "shortvideo/shortVideoDislike" to ::deleteWitness,
    "shortvideo/getCommentList" to ::witnessComments,
    "shortvideo/getReplyList" to ::witnessReplies,
    "shortvideo/addComment" to ::addWitnessComment,
    "shortvideo/commentUpvote" to ::likeWitnessComment,
    "shortvideo/upvote" to ::likeWitness,
    "baoliao/getList" to ::baoLiaoList,
    "live/getNoticeList" to ::liveNotices,
    "audio/getChannelList" to ::audioChannels,
) + videoRoutes()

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
        add("list", JsonArray().apply { items.page(page, pageSize).forEach { add(it) } })
        // paging as the personal list reads it: the newest id, the next page and whether there is one
        addProperty("lastId", items.firstOrNull()?.get("id")?.asString ?: "0")
        addProperty("nextPageIdLegacy", (page + 1).toString())
        addProperty("nextPageIdV5", (page + 1).toString())
        addProperty("hasMoreFlag", if (items.size > (page + 1) * pageSize) 1 else 0)
    })
}

/**
 * A page of the videos of the user who asks: the one whose token the request carries (the app sends its token with
 * every request); without a known token nobody is logged in.
 */
private fun StandInServer.myWitnessList(p: Map<String, String>): JsonObject {
    val me = userOf(mapOf("oauth_token" to (p["token"] ?: p["oauth_token"]).orEmpty())) ?: return error(10001, "请先登录")
    return witnessList(p + ("uid" to me.get("uid").asString))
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
        addProperty("video", served(video))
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

private fun StandInServer.witnessCommentList(): JsonArray = json("witness_comments").asJsonObject.getAsJsonArray("comments")

/** A comment as the app reads it, with its replies (oldest first) when withReplies. */
private fun StandInServer.commentJson(c: JsonObject, withReplies: Boolean): JsonObject = c.deepCopy().apply {
    if (withReplies) add("reply", JsonArray().apply {
        witnessCommentList().map { it.asJsonObject }.filter { it.get("cid").asString == c.get("id").asString }
            .sortedBy { it.get("addtime").asString.toLong() }.forEach { add(it.deepCopy()) }
    })
}

/** A page (page 1 first) of the comments on witness video id, newest first, each with its replies. */
private fun StandInServer.witnessComments(p: Map<String, String>): JsonObject {
    val pageSize = json("witness_comments").asJsonObject.get("page_size").asInt
    val page = (p["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    val items = witnessCommentList().map { it.asJsonObject }
        .filter { it.get("witness_id").asString == p["id"] && it.get("cid").asString.isEmpty() }
        .sortedByDescending { it.get("addtime").asString.toLong() }
    return ok(JsonObject().apply {
        add("list", JsonObject().apply {
            add("data", JsonArray().apply { items.page(page, pageSize, first = 1).forEach { add(commentJson(it, true)) } })
        })
    })
}

/** The comment cid (origial) and a page (page 1 first) of its replies, oldest first. */
private fun StandInServer.witnessReplies(p: Map<String, String>): JsonObject {
    val pageSize = json("witness_comments").asJsonObject.get("page_size").asInt
    val page = (p["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    val all = witnessCommentList().map { it.asJsonObject }
    val original = all.firstOrNull { it.get("id").asString == p["cid"] } ?: return error(404, "评论不存在")
    val replies = all.filter { it.get("cid").asString == p["cid"] }.sortedBy { it.get("addtime").asString.toLong() }
    return ok(JsonObject().apply {
        add("origial", commentJson(original, false))
        add("data", JsonArray().apply { replies.page(page, pageSize, first = 1).forEach { add(it.deepCopy()) } })
    })
}

/** A new comment on witness video id (or, with cid, a reply in that comment's thread); the video counts one more comment. */
private fun StandInServer.addWitnessComment(p: Map<String, String>): JsonObject {
    val content = p["content"]?.takeIf { it.isNotBlank() } ?: return error(1, "评论内容不能为空")
    val video = witnessVideos().map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["id"] }
        ?: return error(404, "视频不存在")
    // a reply to a reply joins the thread of the comment it is under
    val cid = p["cid"].orEmpty().let { id ->
        if (id.isEmpty()) return@let id
        val target = witnessCommentList().map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }
            ?: return error(404, "评论不存在")
        target.get("cid").asString.ifEmpty { id }
    }
    val comments = witnessCommentList()
    val id = (comments.maxOfOrNull { it.asJsonObject.get("id").asString.toInt() } ?: 7000) + 1
    comments.add(JsonObject().apply {
        addProperty("id", id.toString())
        addProperty("witness_id", video.get("id").asString)
        addProperty("cid", cid)
        addProperty("username", p["username"]?.takeIf { it.isNotEmpty() } ?: "网友")
        addProperty("avatar", p["avatar"].orEmpty())
        addProperty("content", content)
        addProperty("addtime", (System.currentTimeMillis() / 1000).toString())
        addProperty("upvote", "0")
    })
    video.addProperty("comment", (video.get("comment").asString.toInt() + 1).toString())
    return ok(JsonObject().apply { addProperty("id", id.toString()) }, "评论成功")
}

/** One more like on the comment cid. */
private fun StandInServer.likeWitnessComment(p: Map<String, String>): JsonObject {
    val comment = witnessCommentList().map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["cid"] }
        ?: return error(404, "评论不存在")
    comment.addProperty("upvote", (comment.get("upvote").asString.toInt() + 1).toString())
    return ok(JsonObject().apply { addProperty("upvote", comment.get("upvote").asString) })
}

/** One more like on witness video id. */
private fun StandInServer.likeWitness(p: Map<String, String>): JsonObject {
    val video = witnessVideos().map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["id"] }
        ?: return error(404, "视频不存在")
    video.addProperty("upvote", (video.get("upvote").asString.toInt() + 1).toString())
    return ok(JsonObject().apply { addProperty("upvote", video.get("upvote").asString) })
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
            add("data", JsonArray().apply { items.page(page, pageSize).forEach { add(it) } })
        })
    })
}

/**
 * A page (page 0 first, page_size a page) of the coming lives (liveStatus 0) of module module_id, the soonest first;
 * an unknown module is an error.
 */
private fun StandInServer.liveNotices(p: Map<String, String>): JsonObject {
    val all = json("live").asJsonObject
    val module = all.getAsJsonArray("modules").map { it.asJsonObject }.firstOrNull { it.get("module_id").asString == p["module_id"] }
        ?: return error(404, "直播模块不存在")
    val notices = module.getAsJsonArray("lives").map { it.asJsonObject }
        .filter { it.get("liveStatus").asInt == 0 }.sortedBy { it.get("startTime").asString }
    return ok(JsonArray().apply { notices.page(p["page"]?.toIntOrNull() ?: 0, all.get("page_size").asInt).forEach { add(it) } })
}

/** Every audio channel, in its order, with the number of its programmes. */
private fun StandInServer.audioChannels(p: Map<String, String>): JsonObject =
    ok(JsonArray().apply {
        json("audio_channels").asJsonArray.map { it.asJsonObject }.forEach { c ->
            add(JsonObject().apply {
                for (k in listOf("id", "title", "description", "imageUrl")) add(k, c.get(k))
                addProperty("total", c.getAsJsonArray("audios").size().toString())
            })
        }
    })

/** The video routes (ben video detail, video feed, ben ke lists). */
fun StandInServer.videoRoutes(): Map<String, Route> = mapOf(
    "benshipin/getNewsDetail" to ::videoDetail,
    "benshipin/getVideoList" to ::videoList,
    "benke/getHomeList" to { p -> videoPage(videoAll(), p) },
    "benke/getPersonalList" to { p -> videoPage(videoAll().filter { it.get("account_id").asString == p["account_id"] }, p) },
)

/** Every video, newest first, each with its comment count (replynumber) as the comments served for it. */
fun StandInServer.videoAll(): List<JsonObject> =
    json("videos").asJsonObject.getAsJsonArray("videos").map { it.asJsonObject }.sortedByDescending { it.get("PublishTime").asLong }
        .map { v -> v.deepCopy().apply { addProperty("replynumber", commentsOf(v.get("newsID").asString).size.toString()) } }

/** Page page (0 first, page_size a page) of videos as the list answer. */
fun StandInServer.videoPage(videos: List<JsonObject>, p: Map<String, String>): JsonObject {
    val pageSize = json("videos").asJsonObject.get("page_size").asInt
    val page = p["page"]?.toIntOrNull() ?: 0
    return ok(JsonArray().apply { videos.page(page, pageSize).forEach { add(it) } })
}

/** The video id, as the news of the answer. */
fun StandInServer.videoDetail(p: Map<String, String>): JsonObject {
    val video = videoAll().firstOrNull { it.get("newsID").asString == p["id"] } ?: listedVideo(p["id"]) ?: return error(404, "视频不存在或已下线")
    return ok(JsonObject()).apply { add("news", video) }
}

/** A video that a feed lists (an item with its video), in the form of the videos. */
private fun StandInServer.listedVideo(id: String?): JsonObject? = listed().firstOrNull { it.get("tid")?.asString == id && it.has("video") }?.let { item ->
    item.deepCopy().apply {
        remove("tid"); remove("data"); addProperty("newsID", id)
        addProperty("replynumber", commentsOf(id).size.toString())
        addProperty("video", item.get("video").toString())
    }
}

/**
 * The video feed: the videos other than those in tid (ids already seen, comma separated) whose title
 * holds keyword; the ones of the same class as the seen videos come first (related), then the newest.
 */
fun StandInServer.videoList(p: Map<String, String>): JsonObject {
    val seen = p["tid"].orEmpty().split(",").filter { it.isNotBlank() }.toSet()
    val all = videoAll()
    val seenClasses = all.filter { it.get("newsID").asString in seen }.map { it.get("ClassID").asString }.toSet()
    val keyword = p["keyword"].orEmpty()
    val videos = all.filter { it.get("newsID").asString !in seen && it.get("title").asString.contains(keyword) }
        .sortedByDescending { it.get("ClassID").asString in seenClasses }
    return videoPage(videos, p)
}
