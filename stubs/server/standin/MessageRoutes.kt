package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.MessageDigest

// Stand-in routes for the message centre (system messages, submissions, replies, likes).
// Data: stubs/server/data/messages.json. A message with uid "" goes to everyone; "read" holds each
// user's read message ids (changed by message/updateMessageStatus, whose 全部已读 reads the 湘问 messages
// too, XiangwenRoutes). Replies and likes are signed by
// device (hash = md5(deviceid + time + "comment")).
fun StandInServer.messageRoutes(): Map<String, Route> = mapOf(
    "message/getMessageTypeList" to { p -> messageTypes(p) },
    "message/getMessageList" to { p -> messageList(p) },
    "message/updateMessageStatus" to { p -> updateMessageStatus(p) },
    // how many of the logged-in reader's messages are unread (湘问消息 too, as the message centre counts them)
    "message/getUnReadNum" to { p ->
        userOf(p)?.let { ok(JsonObject().apply { addProperty("num", messageTypes(p).getAsJsonObject("data").get("unreadTotal").asInt) }) }
            ?: error(20001, "登录已过期，请重新登录")
    },
    "comment/getReplyList" to { p -> signedPage(p, "replies") },
    "comment/getSupportList" to { p -> signedPage(p, "supports") },
)

private fun StandInServer.messages() = json("messages").asJsonObject

/** The messages the user (null: logged out) gets, newest first. */
private fun StandInServer.messagesOf(uid: String?) = messages().getAsJsonArray("messages").map { it.asJsonObject }
    .filter { m -> m.get("uid").asString.let { it.isEmpty() || it == uid } }
    .sortedByDescending { it.get("createTime").asLong }

private fun StandInServer.readIds(uid: String): JsonArray {
    val read = messages().getAsJsonObject("read")
    return read.getAsJsonArray(uid) ?: JsonArray().also { read.add(uid, it) }
}

private fun StandInServer.isRead(uid: String?, id: Int) = uid == null || readIds(uid).any { it.asInt == id }

/** Each type with its newest message and the user's unread count (0 when logged out), and the total. */
private fun StandInServer.messageTypes(p: Map<String, String>): JsonObject {
    val me = userOf(p)
    val uid = me?.get("uid")?.asString
    val mine = messagesOf(uid)
    // 湘问消息 sums up the user's 湘问 我的消息 (XiangwenRoutes): its unread entry first, else its newest
    val xiangwen = me?.let { xwMessages(it).map { m -> m.asJsonObject } }.orEmpty()
    var total = 0
    val list = JsonArray()
    messages().getAsJsonArray("types").forEach { t ->
        val type = t.asJsonObject.deepCopy()
        val id = type.get("messageTypeId").asString
        val ofType = mine.filter { it.get("messageTypeId").asString == id }
        val newest: JsonObject? = ofType.firstOrNull() ?: when (id) {
            "2" -> messages().getAsJsonArray("replies").firstOrNull()?.asJsonObject?.let { r ->
                JsonObject().apply { addProperty("title", r.get("nickname").asString + "：" + r.get("content").asString); addProperty("createTime", r.get("replyTime").asLong * 1000) }
            }
            "1" -> messages().getAsJsonArray("supports").firstOrNull()?.asJsonObject?.let { s ->
                JsonObject().apply { addProperty("title", s.get("nickname").asString + " 赞了你的评论"); addProperty("createTime", s.get("supportTime").asLong * 1000) }
            }
            "3" -> (xiangwen.firstOrNull { it.get("unread").asInt > 0 } ?: xiangwen.filter { it.get("time").asString.isNotEmpty() }.maxByOrNull { it.get("time").asString })?.let { m ->
                JsonObject().apply { addProperty("title", m.get("content").asString); addProperty("createTime", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(m.get("time").asString).time) }
            }
            else -> null
        }
        val unread = ofType.count { !isRead(uid, it.get("messageId").asInt) } + (if (id == "3") xiangwen.sumOf { it.get("unread").asInt } else 0)
        total += unread
        type.addProperty("lastMessage", newest?.get("title")?.asString ?: "暂无消息")
        type.addProperty("lastTime", (newest?.get("createTime")?.asLong ?: 0L) / 1000)
        type.addProperty("unreadCount", unread)
        list.add(type)
    }
    return ok(JsonObject().apply {
        addProperty("unreadTotal", total)
        add("list", list)
    })
}

/** One page (page 0 first, 10 a page) of the messages of message_type_id, each with its read status. */
private fun StandInServer.messageList(p: Map<String, String>): JsonObject {
    val typeId = p["message_type_id"] ?: return error(400, "缺少消息类型")
    val uid = userOf(p)?.get("uid")?.asString
    val page = p["page"]?.toIntOrNull() ?: 0
    val list = JsonArray()
    messagesOf(uid).filter { it.get("messageTypeId").asString == typeId }.page(page, 10).forEach { m ->
        list.add(m.deepCopy().apply {
            remove("uid")
            addProperty("status", if (isRead(uid, m.get("messageId").asInt)) "1" else "0")
        })
    }
    return ok(list)
}

/** status_mode 1: all of the user's messages read; 2: those of message_type_id; 3: message_id. */
private fun StandInServer.updateMessageStatus(p: Map<String, String>): JsonObject {
    val uid = userOf(p)?.get("uid")?.asString ?: return error(20001, "登录已过期，请重新登录")
    val targets = when (p["status_mode"]) {
        "1" -> messagesOf(uid)
        "2" -> messagesOf(uid).filter { it.get("messageTypeId").asString == p["message_type_id"] }
        "3" -> messagesOf(uid).filter { it.get("messageId").asString == p["message_id"] }
        else -> return error(400, "状态修改类型错误")
    }
    if (p["status_mode"] == "1" || (p["status_mode"] == "2" && p["message_type_id"] == "3")) xwMarkAllRead(userOf(p)!!)
    val read = readIds(uid)
    targets.map { it.get("messageId").asInt }.filter { id -> read.none { it.asInt == id } }.forEach { read.add(it) }
    return ok(JsonObject(), "已读")
}

/** One page (page 0 first, 10 a page) of key, for a request signed by its device. */
private fun StandInServer.signedPage(p: Map<String, String>, key: String): JsonObject {
    val expected = MessageDigest.getInstance("MD5").digest(((p["deviceid"] ?: "") + (p["time"] ?: "") + "comment").toByteArray())
        .joinToString("") { "%02x".format(it) }
    if (p["deviceid"].isNullOrEmpty() || p["hash"] != expected) return error(403, "签名错误")
    val page = p["page"]?.toIntOrNull() ?: 0
    val list = JsonArray()
    messages().getAsJsonArray(key).page(page, 10).forEach { list.add(it.deepCopy()) }
    return ok(JsonObject().apply { add("list", list) })
}
