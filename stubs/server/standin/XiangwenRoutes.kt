// Stand-in backend routes for xiangwen and zhengwu: complaints, government departments, services (see StandInServer).
package standin

import com.google.gson.JsonObject
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

fun StandInServer.xiangwenRoutes(): Map<String, Route> = mapOf<String, Route>(
    // users: accounts of stubs/server/data/users.json; a login hands out a token, later requests name it
    "user/login" to { p -> login(p) },
    "user/loginWithMobileCode" to { p -> loginWithMobileCode(p) },
    "user/getUserInfo" to { p -> userOf(p)?.let { ok(profile(it)) } ?: error(20001, "登录已过期，请重新登录") },
    "user/logout" to { p -> tokens.remove(p["oauth_token"]); ok(JsonObject()) },
    "user/sendSmsCode" to { p -> sendSmsCode(p) },
    "user/resetPassword" to { p -> resetPassword(p) },
    "user/register" to { p -> register(p) },
    "user/modifyPassword" to { p -> modifyPassword(p) },
) + complaintRoutes() + complaintFormRoutes() + xwCommentRoutes()

/** The last SMS code sent to each phone number (what the user reads off the phone). */
val smsCodes = java.util.concurrent.ConcurrentHashMap<String, String>()

/** The codes' source: a fixed seed, so that a run sending the same messages gets the same codes (the start runner types what a run printed). */
private val smsRandom = java.util.Random(1)

private fun done(message: String, data: JsonObject = JsonObject()) = JsonObject().apply {
    addProperty("stateCode", 1)
    addProperty("message", message)
    add("data", data)
}

private fun StandInServer.userWithPhone(phone: String) = users().firstOrNull { it.get("mobile").asString == phone }

/** type 1 register (the number must be new), 2 find password (the number must be known), others: any number. */
private fun StandInServer.sendSmsCode(p: Map<String, String>): JsonObject {
    val phone = plain(p["phone"])
    if (!Regex("1\\d{10}").matches(phone)) return error(10004, "手机号格式不正确")
    val known = userWithPhone(phone) != null
    if (p["type"] == "1" && known) return error(10005, "该手机号已注册")
    if (p["type"] == "2" && !known) return error(10002, "该手机号未注册")
    smsCodes[phone] = (100000 + smsRandom.nextInt(900000)).toString()
    return done("验证码已发送")
}

/** Takes the code sent to phone: right once. */
private fun codeMatches(phone: String, code: String?) = code != null && smsCodes.remove(phone, code)

private fun StandInServer.resetPassword(p: Map<String, String>): JsonObject {
    val phone = plain(p["phone"])
    val user = userWithPhone(phone) ?: return error(10002, "该手机号未注册")
    if (!codeMatches(phone, p["code"])) return error(10006, "验证码错误")
    user.addProperty("password", plain(p["password"]))
    return done("密码已重置")
}

private fun StandInServer.register(p: Map<String, String>): JsonObject {
    val phone = plain(p["phone"])
    if (userWithPhone(phone) != null) return error(10005, "该手机号已注册")
    if (!codeMatches(phone, p["code"])) return error(10006, "验证码错误")
    val all = json("users").asJsonObject.getAsJsonArray("users")
    val uid = ((all.maxOfOrNull { it.asJsonObject.get("uid").asString.toInt() } ?: 10000) + 1).toString()
    all.add(JsonObject().apply {
        addProperty("uid", uid)
        addProperty("username", phone)
        addProperty("nickname", "用户" + phone.takeLast(4))
        addProperty("mobile", phone)
        addProperty("password", plain(p["password"]))
        addProperty("photo", "")
        addProperty("regtime", (System.currentTimeMillis() / 1000).toString())
    })
    return login(mapOf("username" to phone, "password" to plain(p["password"])))
        .apply { addProperty("message", "注册成功") }
}

/** SMS-code login (mobile, code; both RSA-encrypted): the code must be the last one sent to the number; a new number gets an account, as registering makes it. */
private fun StandInServer.loginWithMobileCode(p: Map<String, String>): JsonObject {
    val phone = plain(p["mobile"])
    if (!Regex("1\\d{10}").matches(phone)) return error(10004, "手机号格式不正确")
    if (!codeMatches(phone, plain(p["code"]))) return error(10006, "验证码错误")
    val all = json("users").asJsonObject.getAsJsonArray("users")
    val user = userWithPhone(phone) ?: JsonObject().apply {
        addProperty("uid", ((all.maxOfOrNull { it.asJsonObject.get("uid").asString.toInt() } ?: 10000) + 1).toString())
        addProperty("username", phone)
        addProperty("nickname", "用户" + phone.takeLast(4))
        addProperty("mobile", phone)
        addProperty("password", java.util.UUID.randomUUID().toString())
        addProperty("photo", "")
        addProperty("regtime", (System.currentTimeMillis() / 1000).toString())
        all.add(this)
    }
    return login(mapOf("username" to phone, "password" to user.get("password").asString, "logintype" to (p["logintype"] ?: "7")))
}

private fun StandInServer.modifyPassword(p: Map<String, String>): JsonObject {
    val user = userOf(p) ?: return error(20001, "登录已过期，请重新登录")
    if (user.get("password").asString != plain(p["pwdold"])) return error(10003, "原密码错误")
    user.addProperty("password", plain(p["pwdnew"]))
    return done("密码修改成功")
}

/** Tokens handed out by user/login, to the user's uid. */
private val tokens = java.util.concurrent.ConcurrentHashMap<String, String>()

private fun StandInServer.users() = json("users").asJsonObject.getAsJsonArray("users").map { it.asJsonObject }

/**
 * The app sends its credentials RSA-encrypted with the server's public key (Base64), or, from the
 * special build, as typed: a value that does not decrypt is taken as typed.
 */
internal fun StandInServer.plain(value: String?): String {
    if (value == null) return ""
    return try {
        val der = Base64.getDecoder().decode(json("users").asJsonObject.get("rsa_private_key").asString)
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(der))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        String(cipher.doFinal(Base64.getDecoder().decode(value)), Charsets.UTF_8)
    } catch (e: Exception) {
        value
    }
}

private fun StandInServer.login(p: Map<String, String>): JsonObject {
    val name = plain(p["username"])
    val password = plain(p["password"])
    val user = users().firstOrNull { it.get("username").asString == name || it.get("mobile").asString == name }
        ?: return error(10002, "账号不存在")
    if (user.get("password").asString != password) return error(10003, "密码错误")
    val token = java.util.UUID.randomUUID().toString()
    tokens[token] = user.get("uid").asString
    return done("登录成功", JsonObject().apply {
            addProperty("uid", user.get("uid").asString)
            addProperty("username", user.get("nickname").asString)
            addProperty("uname", user.get("username").asString)
            addProperty("auth", token)
            addProperty("mobile", user.get("mobile").asString)
            addProperty("photo", user.get("photo").asString)
            addProperty("dateline", (System.currentTimeMillis() / 1000).toString())
            addProperty("logintype", p["logintype"] ?: "1")
    })
}

/** The user whose token the request carries. */
internal fun StandInServer.userOf(p: Map<String, String>): JsonObject? =
    tokens[p["oauth_token"] ?: ""]?.let { uid -> users().firstOrNull { it.get("uid").asString == uid } }

private fun profile(user: JsonObject) = JsonObject().apply {
    for (k in listOf("uid", "nickname", "mobile", "photo", "regtime")) addProperty(k, user.get(k).asString)
    addProperty("uname", user.get("username").asString)
}

/** The xiangwen (complaint) routes; see stubs/server/data/xiangwen.json. */
private fun StandInServer.complaintRoutes(): Map<String, Route> = mapOf(
    "xiangwen/home" to { p -> xwHome(p) },
    "xiangwen/jingxuan" to { p -> xwPage(p, xwComplaints().filter { it.get("selected")?.asBoolean == true }, "complaints") },
    "xiangwen/latestFeedback" to { p ->
        xwPage(p, xwComplaints().filter { it.get("replyStatus").asString == "1" }.sortedByDescending { it.getAsJsonObject("reply").get("date").asString }, "complaints")
    },
    "xiangwen/complaintList" to { p -> xwPage(p, xwFiltered(p), "complaintList") },
    "xiangwen/areaComplaintList" to { p -> xwPage(p, xwFiltered(p), "complaintList") },
    "xiangwen/latestComplaintList" to { p -> xwPage(p, xwComplaints().sortedByDescending { it.get("createTime").asString }, "complaintList") },
    // the list page's 精选投诉 (type 2) and 部门回复 (type 3)
    "xiangwen/selectedComplaintList" to { p -> xwPage(p, xwComplaints().filter { it.get("selected")?.asBoolean == true }, "complaintList") },
    "xiangwen/repliedComplaintList" to { p -> xwPage(p, xwComplaints().filter { it.get("replyStatus").asString == "1" }, "complaintList") },
    "xiangwen/myComplaintList" to { p ->
        userOf(p)?.let { u -> xwPage(p, xwComplaints(true).filter { it.get("uid").asString == u.get("uid").asString }, "complaintList") }
            ?: error(20001, "登录已过期，请重新登录")
    },
    "xiangwen/likedComplaintList" to { p ->
        userOf(p)?.let { u -> xwPage(p, xwComplaints().filter { it.get("id").asString in xwFollows(u) }, "complaintList") }
            ?: error(20001, "登录已过期，请重新登录")
    },
    "xiangwen/myMessageList" to { p -> userOf(p)?.let { ok(xwMessages(it)) } ?: error(20001, "登录已过期，请重新登录") },
)

private fun StandInServer.xw() = json("xiangwen").asJsonObject

private fun StandInServer.xwName(list: String, id: String?) =
    xw().getAsJsonArray(list).map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }?.get("name")?.asString ?: ""

/** Complaints as the app reads them, newest first; ones still under review only for their author's own list. */
private fun StandInServer.xwComplaints(withUnderReview: Boolean = false) = xw().getAsJsonArray("complaints").map { it.asJsonObject }
    .filter { withUnderReview || it.get("auditStatus").asString != "0" }
    .sortedByDescending { it.get("createTime").asString }
    .map { c ->
        c.deepCopy().apply {
            addProperty("areaName", xwName("areas", c.get("areaId").asString))
            addProperty("realmName", xwName("realms", c.get("realmId").asString))
            addProperty("nickname", json("users").asJsonObject.getAsJsonArray("users").map { it.asJsonObject }
                .firstOrNull { it.get("uid").asString == c.get("uid").asString }?.get("nickname")?.asString ?: "")
            addProperty("url", "https://complaint.example/touch/view/detail.html?id=" + c.get("id").asString)
            addProperty("commentNum", xw().getAsJsonArray("comments").count { it.asJsonObject.get("complaintId").asString == c.get("id").asString }.toString())
        }
    }

/** A filter left empty or "0" (the pickers' 全部) takes all, as the 政务 routes do; an area, the complaints that lie in it (their region, else their city). */
private fun StandInServer.xwFiltered(p: Map<String, String>) = xwComplaints().filter { c ->
    (p["areaId"].isNullOrEmpty() || p["areaId"] == "0" || p["areaId"] in xwRegionPath((c.get("regionId") ?: c.get("areaId")).asString)) &&
        (p["realmId"].isNullOrEmpty() || p["realmId"] == "0" || c.get("realmId").asString == p["realmId"]) &&
        (p["replyStatus"].isNullOrEmpty() || c.get("replyStatus").asString == p["replyStatus"])
}

private fun StandInServer.xwFollows(user: JsonObject): List<String> =
    xw().getAsJsonObject("follows").getAsJsonArray(user.get("uid").asString)?.map { it.asString } ?: emptyList()

/** One page (page 0 first, 10 a page) of list under key, with the next page's number as the cursor. */
private fun StandInServer.xwPage(p: Map<String, String>, list: List<JsonObject>, key: String): JsonObject {
    val page = p["page"]?.toIntOrNull() ?: 0
    val items = list.page(page, 10)
    return ok(JsonObject().apply {
        add(key, com.google.gson.JsonArray().apply { items.forEach { add(it) } })
        addProperty("cursor", if (list.size > (page + 1) * 10) (page + 1).toString() else "")
    })
}

private fun StandInServer.xwHome(p: Map<String, String>): JsonObject {
    val all = xwComplaints()
    val replied = all.filter { it.get("replyStatus").asString == "1" }
    return ok(JsonObject().apply {
        addProperty("summary", xw().get("summary").asString.replace("{total}", all.size.toString()).replace("{replied}", replied.size.toString()))
        add("functions", com.google.gson.JsonArray().apply {
            xw().getAsJsonArray("functions").forEach { f ->
                val fn = f.asJsonObject.deepCopy()
                val count = when (fn.get("type").asString) {
                    "2" -> all.count { it.get("selected")?.asBoolean == true }
                    "3" -> replied.size
                    else -> all.size
                }
                fn.addProperty("count", count.toString())
                add(fn)
            }
        })
        add("notice", JsonObject().apply {
            addProperty("title", xw().getAsJsonObject("notice").get("title").asString)
            add("data", com.google.gson.JsonArray().apply {
                replied.forEach { c ->
                    val r = c.getAsJsonObject("reply")
                    add(JsonObject().apply {
                        addProperty("title", r.get("dept").asString)
                        addProperty("link", c.get("title").asString)
                        addProperty("date", r.get("date").asString)
                        addProperty("summary", r.get("content").asString)
                        addProperty("source", c.get("areaName").asString)
                    })
                }
            })
        })
        add("banner", xw().getAsJsonObject("banner"))
    })
}

/** The user's 湘问 messages read so far: "reply:ID" for a complaint's official reply, a comment's id for an interact entry. */
private fun StandInServer.xwRead(user: JsonObject): com.google.gson.JsonArray {
    val read = xw().getAsJsonObject("read") ?: JsonObject().also { xw().add("read", it) }
    return read.getAsJsonArray(user.get("uid").asString) ?: com.google.gson.JsonArray().also { read.add(user.get("uid").asString, it) }
}

private fun StandInServer.xwMarkRead(user: JsonObject, keys: List<String>) =
    xwRead(user).let { read -> keys.filter { k -> read.none { it.asString == k } }.forEach { read.add(it) } }

private fun StandInServer.xwMyReplies(user: JsonObject) =
    xwComplaints(true).filter { it.get("uid").asString == user.get("uid").asString && it.get("replyStatus").asString == "1" }

/** 互动消息: the comments on the user's complaints, newest first. */
private fun StandInServer.xwMyInteract(user: JsonObject): List<JsonObject> {
    val mine = xwComplaints(true).filter { it.get("uid").asString == user.get("uid").asString }.map { it.get("id").asString }
    return xw().getAsJsonArray("comments").map { it.asJsonObject }.filter { it.get("complaintId").asString in mine }
        .sortedByDescending { it.get("time").asString }
}

/** 全部已读 in the message centre (message/updateMessageStatus) reads all of the user's 湘问 messages. */
internal fun StandInServer.xwMarkAllRead(user: JsonObject) =
    xwMarkRead(user, xwMyReplies(user).map { "reply:" + it.get("id").asString } + xwMyInteract(user).map { it.get("id").asString })

/** 我的消息: one entry per kind, counted from the user's complaints, the comments on them and follows; unread: what the user hasn't opened (官方回复, 互动消息) nor marked read. */
internal fun StandInServer.xwMessages(user: JsonObject) = com.google.gson.JsonArray().apply {
    val mine = xwComplaints(true).filter { it.get("uid").asString == user.get("uid").asString }
    val replies = mine.filter { it.get("replyStatus").asString == "1" }
    val followed = xwComplaints().filter { it.get("id").asString in xwFollows(user) }
    val interact = xwMyInteract(user)
    val read = xwRead(user).map { it.asString }
    fun tag(type: String, title: String, latest: JsonObject?, content: String, count: Int) = add(JsonObject().apply {
        addProperty("type", type)
        addProperty("title", title)
        addProperty("content", if (latest == null) "暂无消息" else content)
        addProperty("time", (latest?.get("createTime") ?: latest?.get("time"))?.asString ?: "")
        addProperty("unread", count)
    })
    tag("1", "官方回复", replies.firstOrNull(), replies.firstOrNull()?.let { it.getAsJsonObject("reply").get("dept").asString + "回复了您的投诉" } ?: "",
        replies.count { "reply:" + it.get("id").asString !in read })
    tag("2", "我的投诉", mine.firstOrNull(), mine.firstOrNull()?.get("title")?.asString ?: "", 0)
    // the others' comments are the user's unread ones
    tag("3", "互动消息", interact.firstOrNull(), interact.firstOrNull()?.let { it.get("nickname").asString + "：" + it.get("content").asString } ?: "",
        interact.count { it.get("uid").asString != user.get("uid").asString && it.get("id").asString !in read })
    tag("4", "我的关注", followed.firstOrNull(), followed.firstOrNull()?.get("title")?.asString ?: "", 0)
}

/** The complaint form, the detail screen's counters and the interact lists; see stubs/server/data/xiangwen.json. */
private fun StandInServer.complaintFormRoutes(): Map<String, Route> = mapOf(
    "xiangwen/cityList" to { _ -> ok(xwCities()) },
    "xiangwen/cityTypes" to { _ -> ok(xwCities()) },
    "xiangwen/regionList" to { _ -> ok(xw().getAsJsonArray("areas").deepCopy()) },
    "xiangwen/realmList" to { _ ->
        ok(JsonObject().apply {
            add("list", xw().getAsJsonArray("realms").deepCopy())
            addProperty("banner", xw().getAsJsonObject("banner").get("imageUrl").asString)
        })
    },
    "xiangwen/addComplaint" to { p -> userOf(p)?.let { xwAddComplaint(it, p) } ?: error(20001, "登录已过期，请重新登录") },
    "xiangwen/commentNum" to { p ->
        xwComplaints(true).firstOrNull { it.get("id").asString == p["id"] }?.let { ok(it.get("commentNum")) } ?: error(40004, "投诉不存在")
    },
    "xiangwen/followState" to { p ->
        userOf(p)?.let { u -> ok(com.google.gson.JsonPrimitive(if (p["id"] in xwFollows(u)) 1 else 0)) } ?: error(20001, "登录已过期，请重新登录")
    },
    "xiangwen/toggleFollow" to { p -> userOf(p)?.let { xwToggleFollow(it, p["id"] ?: "") } ?: error(20001, "登录已过期，请重新登录") },
    // opening 官方回复 or 互动消息 reads what it lists (the app notes the page read, MessageTypeUtil)
    "xiangwen/officialReplyList" to { p ->
        userOf(p)?.let { u ->
            val replies = xwMyReplies(u)
            xwMarkRead(u, replies.map { "reply:" + it.get("id").asString })
            xwInteractPage(p, replies.map { c ->
                val r = c.getAsJsonObject("reply")
                xwInteract(c, r.get("dept").asString, r.get("content").asString, r.get("date").asString)
            })
        } ?: error(20001, "登录已过期，请重新登录")
    },
    "xiangwen/interactList" to { p ->
        userOf(p)?.let { u ->
            val mine = xwComplaints(true).filter { it.get("uid").asString == u.get("uid").asString }.associateBy { it.get("id").asString }
            val comments = xwMyInteract(u)
            xwMarkRead(u, comments.map { it.get("id").asString })
            xwInteractPage(p, comments
                .map { m -> xwInteract(mine.getValue(m.get("complaintId").asString), m.get("nickname").asString, m.get("content").asString, m.get("time").asString) })
        } ?: error(20001, "登录已过期，请重新登录")
    },
)

/** The cities (市州) as the city grid and the city picker read them. */
private fun StandInServer.xwCities() = com.google.gson.JsonArray().apply {
    xw().getAsJsonArray("areas").forEach { a ->
        add(JsonObject().apply {
            addProperty("area_id", a.asJsonObject.get("id").asString)
            addProperty("area_name", a.asJsonObject.get("name").asString)
            addProperty("icon_url", "~/pic/city.png")
        })
    }
}

/** The ids of the region tree from its city (top level) down to the region with this id; empty when the tree holds none. */
private fun StandInServer.xwRegionPath(regionId: String): List<String> {
    fun path(node: JsonObject): List<String>? = if (node.get("id").asString == regionId) listOf(regionId)
        else node.getAsJsonArray("list")?.firstNotNullOfOrNull { path(it.asJsonObject) }?.let { listOf(node.get("id").asString) + it }
    return xw().getAsJsonArray("areas").firstNotNullOfOrNull { path(it.asJsonObject) }.orEmpty()
}

/** The city (top level of the region tree) that holds the region with this id. */
private fun StandInServer.xwCityOf(regionId: String): String? = xwRegionPath(regionId).firstOrNull()

/** A new complaint goes under review (auditStatus 0): only its author sees it, in 我的投诉. */
private fun StandInServer.xwAddComplaint(user: JsonObject, p: Map<String, String>): JsonObject {
    val title = p["title"] ?: ""
    if (title.length < 5) return error(40001, "标题不能少于5个字")
    if ((p["content"] ?: "").isEmpty()) return error(40001, "内容不能为空")
    if (xw().getAsJsonArray("realms").none { it.asJsonObject.get("id").asString == p["realmId"] }) return error(40002, "请选择领域")
    val city = xwCityOf(p["areaId"] ?: "") ?: return error(40003, "请选择事发地区")
    val all = xw().getAsJsonArray("complaints")
    val id = ((all.maxOfOrNull { it.asJsonObject.get("id").asString.toInt() } ?: 9000) + 1).toString()
    all.add(JsonObject().apply {
        addProperty("id", id)
        addProperty("type", "0")
        addProperty("uid", user.get("uid").asString)
        addProperty("title", title)
        addProperty("content", p["content"])
        addProperty("areaId", city)
        addProperty("regionId", p["areaId"])
        addProperty("realmId", p["realmId"])
        addProperty("unit", p["unit"] ?: "")
        addProperty("name", p["name"] ?: "")
        addProperty("mobile", p["mobile"] ?: "")
        addProperty("allowContact", p["allowContact"] ?: "1")
        addProperty("photo", p["photo"] ?: "")
        addProperty("video", p["video"] ?: "")
        addProperty("tsFrom", p["tsFrom"] ?: "")
        addProperty("createTime", java.time.LocalDateTime.now().withSecond(0).withNano(0).toString().replace('T', ' '))
        addProperty("replyStatus", "0")
        addProperty("selected", false)
        addProperty("auditStatus", "0")
        addProperty("followNum", "0")
    })
    return done("提交成功，请等待审核", JsonObject().apply { addProperty("id", id) })
}

/** Follows or unfollows the complaint; answers the new state (1 followed, 0 not). */
private fun StandInServer.xwToggleFollow(user: JsonObject, id: String): JsonObject {
    if (xwComplaints().none { it.get("id").asString == id }) return error(40004, "投诉不存在")
    val follows = xw().getAsJsonObject("follows")
    val mine = follows.getAsJsonArray(user.get("uid").asString) ?: com.google.gson.JsonArray().also { follows.add(user.get("uid").asString, it) }
    val followed = mine.any { it.asString == id }
    if (followed) mine.remove(mine.indexOfFirst { it.asString == id }) else mine.add(id)
    return ok(com.google.gson.JsonPrimitive(if (followed) 0 else 1))
}

private fun xwInteract(c: JsonObject, who: String, content: String, time: String) = JsonObject().apply {
    addProperty("id", c.get("id").asString)
    addProperty("type", c.get("type").asString)
    addProperty("url", c.get("url").asString)
    addProperty("related_title", c.get("title").asString)
    addProperty("nickname", who)
    addProperty("content", content)
    addProperty("time", time)
}

/** One page (page 0 first, 10 a page) of interact entries. */
private fun StandInServer.xwInteractPage(p: Map<String, String>, list: List<JsonObject>): JsonObject {
    val page = p["page"]?.toIntOrNull() ?: 0
    return ok(JsonObject().apply {
        add("list", com.google.gson.JsonArray().apply { list.page(page, 10).forEach { add(it) } })
    })
}

/** Comments on a complaint (newest first), the consumer protection lists and the reporters' actions (投诉简报). */
private fun StandInServer.xwCommentRoutes(): Map<String, Route> = mapOf(
    "xiangwen/commentList" to { p -> xwCommentPage(p) },
    "xiangwen/typeCommentList" to { p -> xwCommentPage(p) },
    "xiangwen/addComment" to { p -> userOf(p)?.let { xwAddComment(it, p["id"] ?: "", p["content"] ?: "") } ?: error(20001, "登录已过期，请重新登录") },
    "xiangwen/replyComment" to { p ->
        userOf(p)?.let { u ->
            val to = xw().getAsJsonArray("comments").map { it.asJsonObject }.firstOrNull { it.get("id").asString == p["commentId"] }
                ?: return@let error(40005, "评论不存在")
            xwAddComment(u, to.get("complaintId").asString, p["content"] ?: "")
        } ?: error(20001, "登录已过期，请重新登录")
    },
    "xiangwen/consumerProtectionList" to { p ->
        xwPage(p, xwFiltered(mapOf("realmId" to (p["typeId"] ?: ""), "areaId" to (p["keyword"] ?: ""), "replyStatus" to (p["timeRange"] ?: ""))), "list")
    },
    // the Qiniu stand-in's uploads (forms' pictures and videos): stored under their key
    "qiniu/upload" to { p ->
        val bytes = java.util.Base64.getDecoder().decode(p["file"] ?: "")
        if (p["key"].isNullOrEmpty() || bytes.isEmpty()) error(40006, "file or data size is zero")
        else {
            uploads[p["key"]!!] = bytes
            ok(JsonObject().apply {
                addProperty("key", p["key"])
                addProperty("hash", java.security.MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) })
            })
        }
    },
    "xiangwen/reporterActions" to { p ->
        val size = p["pageSize"]?.toIntOrNull() ?: 10
        val items = xw().getAsJsonArray("reporterActions").map { it.asJsonObject }.sortedByDescending { it.get("publishTime").asString }
            .page(p["page"]?.toIntOrNull() ?: 0, size)
        ok(JsonObject().apply { add("actionList", com.google.gson.JsonArray().apply { items.forEach { add(it) } }) })
    },
)

private fun StandInServer.xwCommentPage(p: Map<String, String>): JsonObject {
    if (xwComplaints().none { it.get("id").asString == p["id"] }) return error(40004, "投诉不存在")
    val list = xw().getAsJsonArray("comments").map { it.asJsonObject }.filter { it.get("complaintId").asString == p["id"] }
        .sortedByDescending { it.get("time").asString }
    return ok(JsonObject().apply {
        add("list", com.google.gson.JsonArray().apply { list.page(p["page"]?.toIntOrNull() ?: 0, 10).forEach { add(it) } })
    })
}

/** A comment by user on the (published) complaint; the complaint's comment count (its comments) goes up. */
private fun StandInServer.xwAddComment(user: JsonObject, complaintId: String, content: String): JsonObject {
    if (content.isBlank()) return error(40001, "评论内容不能为空")
    val complaint = xw().getAsJsonArray("complaints").map { it.asJsonObject }
        .firstOrNull { it.get("id").asString == complaintId && it.get("auditStatus").asString != "0" } ?: return error(40004, "投诉不存在")
    val all = xw().getAsJsonArray("comments")
    all.add(JsonObject().apply {
        addProperty("id", "c" + (all.size() + 1))
        addProperty("complaintId", complaintId)
        addProperty("uid", user.get("uid").asString)
        addProperty("nickname", user.get("nickname").asString)
        addProperty("content", content)
        addProperty("time", java.time.LocalDateTime.now().withSecond(0).withNano(0).toString().replace('T', ' '))
    })
    return done("评论成功")
}

/** Files uploaded through the Qiniu stand-in, by key. */
val uploads = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

/** An uploaded key's address on the storage's domain (qiniu/KEY, which the stand-in serves); anything else as it is. */
fun served(key: String): String = if (uploads.containsKey(key)) "~/qiniu/$key" else key
