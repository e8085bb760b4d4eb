// Stand-in backend routes for xiangwen and zhengwu: complaints, government departments, services (see StandInServer).
package standin

import com.google.gson.JsonObject
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

fun StandInServer.xiangwenRoutes(): Map<String, Route> = mapOf(
    // users: accounts of stubs/server/data/users.json; a login hands out a token, later requests name it
    "user/login" to { p -> login(p) },
    "user/getUserInfo" to { p -> userOf(p)?.let { ok(profile(it)) } ?: error(20001, "登录已过期，请重新登录") },
    "user/logout" to { p -> tokens.remove(p["oauth_token"]); ok(JsonObject()) },
    "user/sendSmsCode" to { p -> sendSmsCode(p) },
    "user/resetPassword" to { p -> resetPassword(p) },
    "user/register" to { p -> register(p) },
    "user/modifyPassword" to { p -> modifyPassword(p) },
)

/** The last SMS code sent to each phone number (what the user reads off the phone). */
val smsCodes = java.util.concurrent.ConcurrentHashMap<String, String>()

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
    smsCodes[phone] = (100000 + java.util.Random().nextInt(900000)).toString()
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
        addProperty("regtime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '))
    })
    return login(mapOf("username" to phone, "password" to plain(p["password"])))
        .apply { addProperty("message", "注册成功") }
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
private fun StandInServer.plain(value: String?): String {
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
