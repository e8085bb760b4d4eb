// Stand-in backend routes for users: login, register, passwords, messages, points (see StandInServer).
package standin

import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * Account routes beyond login (which XiangwenRoutes.kt holds with users.json): binding a phone to a
 * third-party account, the third-party accounts linked to a user (socialbinds.json: uid -> logintype -> openid;
 * logintype 2 QQ, 3 WeChat, 4 Weibo), deleting the account.
 */
fun StandInServer.userRoutes(): Map<String, Route> = mapOf(
    "user/verifyMobile" to { p ->
        if (!Regex("1\\d{10}").matches(p["phone"] ?: "")) error(10004, "手机号格式不正确")
        else ok(JsonObject().apply { addProperty("hasPicCaptcha", "0") }, "ok")
    },
    "user/registerWithSocial" to { p -> registerWithSocial(p) },
    "user/checkOpenIdBinding" to { p -> userOf(p)?.let { ok(bindsOf(it), "ok") } ?: error(20001, "登录已过期，请重新登录") },
    "user/bindThirdParty" to { p -> ok(JsonObject().apply { addProperty("isBind", if (ownerOf(p["logintype"], p["uid"]) != null) 1 else 0) }, "ok") },
    "user/socialLogin" to { p -> socialLogin(p) },
    "user/unbindThirdParty" to { p -> unbind(p) },
    "user/logoff" to { p -> logoff(p) },
    "user/getPersonalSections" to { p -> personalSections(p) },
    "usergrow/getAppInfo" to { p -> usergrow().getAsJsonObject("apps").getAsJsonObject(p["appid"] ?: "")?.let { ok(it.deepCopy()) } ?: error(404, "没有该应用") },
    "usergrow/getAppPointsInfo" to { _ -> ok(JsonObject().apply { add("pointsConfig", usergrow().get("pointsConfig")); add("rules", usergrow().get("rules")) }) },
    "usergrow/getUserPoints" to { p -> userOf(p)?.let { ok(JsonObject().apply { addProperty("points", pointsOf(it)) }) } ?: error(20001, "登录已过期，请重新登录") },
    "usergrow/addPoints" to { p -> addPoints(p) },
    "usergrow/getTodaySign" to { p -> todaySign(p) },
    "usergrow/getCloudPayment" to { p -> cloudPayment(p) },
)

/** The personal centre's sections for the app "appid" (personal_sections.json), else the default ones. */
private fun StandInServer.personalSections(p: Map<String, String>): JsonObject {
    val all = json("personal_sections").asJsonArray.map { it.asJsonObject }
    val mine = all.firstOrNull { c -> c.getAsJsonArray("appids").any { it.asString == p["appid"] } }
        ?: all.first { it.get("default")?.asBoolean == true }
    return ok(com.google.gson.JsonArray().apply { add(JsonObject().apply { add("sections", mine.get("sections")) }) })
}

/** User growth (usergrow.json): the points config, each user's points (by uid) and sign-in days. */
private fun StandInServer.usergrow() = json("usergrow").asJsonObject

private fun StandInServer.pointsOf(user: JsonObject): Int =
    usergrow().getAsJsonObject("points").get(user.get("uid").asString)?.asInt ?: 0

/** Awards the points of rule rule_id to the user of the token; answers the new total. */
private fun StandInServer.addPoints(p: Map<String, String>): JsonObject {
    val me = userOf(p) ?: return error(20001, "登录已过期，请重新登录")
    val rule = usergrow().getAsJsonArray("rules").map { it.asJsonObject }.firstOrNull { it.get("ruleId").asString == p["rule_id"] }
        ?: return error(10010, "没有该积分规则")
    val total = pointsOf(me) + rule.get("points").asInt
    usergrow().getAsJsonObject("points").addProperty(me.get("uid").asString, total)
    usergrow().getAsJsonArray("awards").add(JsonObject().apply { addProperty("uid", me.get("uid").asString); addProperty("ruleId", p["rule_id"]) })
    return ok(JsonObject().apply { addProperty("points", total) }, "积分+" + rule.get("points").asInt)
}

/** Whether the user of the token has signed in today (the usergrow API answers with "code" too: 20001 for a lost login). */
private fun StandInServer.todaySign(p: Map<String, String>): JsonObject {
    val me = userOf(p) ?: return ok(JsonNull.INSTANCE, "登录已过期，请重新登录").apply { addProperty("code", 20001) }
    val today = java.time.LocalDate.now().toString()
    val signed = usergrow().getAsJsonObject("signs").getAsJsonArray(me.get("uid").asString)?.any { it.asString == today } ?: false
    return ok(JsonObject().apply { addProperty("isSigned", signed) }).apply { addProperty("code", 1) }
}

/** The cloud payment page of the user of the token, for a known promo code or none ("code" 1; 0 with a message else). */
private fun StandInServer.cloudPayment(p: Map<String, String>): JsonObject {
    val me = userOf(p) ?: return error(20001, "登录已过期，请重新登录").apply { addProperty("code", 20001) }
    val pay = usergrow().getAsJsonObject("cloudPayment")
    val promo = p["promo_code"].orEmpty()
    if (promo.isNotEmpty() && pay.getAsJsonArray("promoCodes").none { it.asString == promo }) {
        return ok(JsonNull.INSTANCE, "推广码无效").apply { addProperty("code", 0) }
    }
    val url = pay.get("url").asString + "?uid=" + me.get("uid").asString + (if (promo.isEmpty()) "" else "&promo_code=$promo")
    return ok(JsonObject().apply { addProperty("url", url) }).apply { addProperty("code", 1) }
}

private val platforms = mapOf("2" to "qq", "3" to "wechat", "4" to "sina")

private fun StandInServer.allUsers() = json("users").asJsonObject.getAsJsonArray("users")

private fun StandInServer.binds(uid: String): JsonObject =
    json("socialbinds").asJsonObject.let { all -> all.getAsJsonObject(uid) ?: JsonObject().also { all.add(uid, it) } }

/** The user that the third-party account (logintype, openid) is linked to. */
private fun StandInServer.ownerOf(type: String?, openid: String?): String? =
    json("socialbinds").asJsonObject.entrySet().firstOrNull { (_, b) -> openid != null && b.asJsonObject.get(type)?.asString == openid }?.key

private fun StandInServer.bindsOf(user: JsonObject) = JsonObject().apply {
    val b = binds(user.get("uid").asString)
    for ((type, name) in platforms) addProperty(name, if (b.has(type)) "1" else "0")
}

/** A login through XiangwenRoutes' user/login, with the stored password (so the token is one userOf knows). */
private fun StandInServer.loginAs(user: JsonObject, message: String): JsonObject =
    xiangwenRoutes().getValue("user/login")(mapOf("username" to user.get("username").asString, "password" to user.get("password").asString))
        .apply { addProperty("message", message) }

/** A third-party account that has no user yet binds a phone: the phone's user, or a new one. */
private fun StandInServer.registerWithSocial(p: Map<String, String>): JsonObject {
    val phone = p["phone"] ?: ""
    if (!Regex("1\\d{10}").matches(phone)) return error(10004, "手机号格式不正确")
    if (p["code"] == null || !smsCodes.remove(phone, p["code"])) return error(10006, "验证码错误")
    val users = allUsers()
    val user = users.map { it.asJsonObject }.firstOrNull { it.get("mobile").asString == phone } ?: JsonObject().apply {
        val uid = ((users.maxOfOrNull { it.asJsonObject.get("uid").asString.toInt() } ?: 10000) + 1).toString()
        addProperty("uid", uid)
        addProperty("username", phone)
        addProperty("nickname", p["screen_name"]?.takeIf { it.isNotEmpty() && it != "null" } ?: "用户" + phone.takeLast(4))
        addProperty("mobile", phone)
        addProperty("password", java.util.UUID.randomUUID().toString())
        addProperty("photo", p["profile_image_url"]?.takeIf { it.isNotEmpty() && it != "null" } ?: "~/pic/avatar.png")
        addProperty("regtime", (System.currentTimeMillis() / 1000).toString())
        users.add(this)
    }
    val openid = p["uid"]
    if (openid != null && openid != "null" && p["logintype"] != null) binds(user.get("uid").asString).addProperty(p["logintype"], openid)
    return loginAs(user, "绑定成功")
}

/** Logged in: links the third-party account to the user; else logs in as its user. */
private fun StandInServer.socialLogin(p: Map<String, String>): JsonObject {
    val type = p["logintype"] ?: return error(10001, "缺少登录类型")
    val openid = p["uid"] ?: return error(10001, "缺少第三方账号")
    val me = userOf(p)
    val owner = ownerOf(type, openid)
    if (me != null) {
        if (owner != null && owner != me.get("uid").asString) return error(1000, "该账号已绑定其他用户")
        binds(me.get("uid").asString).addProperty(type, openid)
        return ok(JsonObject(), "绑定成功")
    }
    val user = allUsers().map { it.asJsonObject }.firstOrNull { it.get("uid").asString == owner }
        ?: return error(10007, "请绑定手机号")
    return loginAs(user, "登录成功")
}

private fun StandInServer.unbind(p: Map<String, String>): JsonObject {
    val me = userOf(p) ?: return error(20001, "登录已过期，请重新登录")
    val b = binds(me.get("uid").asString)
    if (b.remove(p["logintype"]) == null) return error(10008, "未绑定该账号")
    return ok(JsonObject(), "解绑成功")
}

/** Deletes the account whose token the request carries: the phone must be the account's, the SMS code the last one sent to it. */
private fun StandInServer.logoff(p: Map<String, String>): JsonObject {
    val me = userOf(p) ?: return error(20001, "登录已过期，请重新登录")
    val phone = plain(p["phone"])
    if (me.get("mobile").asString != phone) return error(10009, "手机号与当前账号不符")
    if (p["code"] == null || !smsCodes.remove(phone, p["code"])) return error(10006, "验证码错误")
    allUsers().remove(me)
    json("socialbinds").asJsonObject.remove(me.get("uid").asString)
    return ok(JsonObject(), "账号已注销")
}
