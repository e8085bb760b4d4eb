// Stand-in backend routes for shared: search, reporting, updates and the rest (see StandInServer).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StandInServer.commonRoutes(): Map<String, Route> = mapOf(
    "error/postError" to ::postError,
    "portal/download/checkupdate" to ::checkUpdate,
    "config/getEmojiConfig" to ::emojiConfig,
    "device/updateDeviceToken" to ::deviceToken,
)

/**
 * A device's push token report: SM2-encrypted (C1C3C2) JSON as hex text, to the public key that the app's native library
 * (its stand-in, cn.com.elrotor.jni.Jni) gives. Decrypted with the private half, made here from the same seed, and kept
 * in the "device_tokens" set under the reader whose token the request carries (else the report's uid; "" for none):
 * the latest report of each, with its device_token.
 */
private fun StandInServer.deviceToken(params: Map<String, String>): JsonObject {
    val n = org.bouncycastle.asn1.gm.GMNamedCurves.getByName("sm2p256v1").n
    val d = java.math.BigInteger(1, java.security.MessageDigest.getInstance("SHA-256").digest(cn.com.elrotor.jni.Jni.KEY_SEED.toByteArray()))
        .mod(n - java.math.BigInteger.ONE) + java.math.BigInteger.ONE
    val sm2 = cn.hutool.crypto.SmUtil.sm2(d.toString(16).padStart(64, '0'), null).apply { setMode(org.bouncycastle.crypto.engines.SM2Engine.Mode.C1C3C2) }
    val report = runCatching {
        com.google.gson.JsonParser.parseString(sm2.decryptStr(params["body"].orEmpty().trim(), cn.hutool.crypto.asymmetric.KeyType.PrivateKey)).asJsonObject
    }.getOrNull() ?: return error(1, "参数错误")
    val reader = userOf(mapOf("oauth_token" to params["token"].orEmpty()))?.get("uid")?.asString ?: report.get("uid")?.asString.orEmpty()
    data.getOrPut("device_tokens") { JsonObject() }.asJsonObject.add(reader, report)
    return ok(JsonObject())
}

/** The update check: the newest release of the app "appid" for the "platform" (its version code, name, package url, log, size, md5). */
private fun StandInServer.checkUpdate(params: Map<String, String>): JsonObject {
    val newest = json("app_versions").asJsonArray.map { it.asJsonObject }
        .filter { it.get("appid").asString == params["appid"] && it.get("platform").asString == params["platform"] }
        .maxByOrNull { it.get("versionCode").asInt }
        ?: return error(404, "没有该应用的版本")
    return ok(newest.deepCopy())
}

/** An error report (crash log or failed request): kept in the "error_reports" set; answers how many it holds. */
private fun StandInServer.postError(params: Map<String, String>): JsonObject {
    val error = params["error"]
    if (error.isNullOrEmpty()) return error(1, "error is required")
    val reports = data.getOrPut("error_reports") { JsonArray() }.asJsonArray
    reports.add(JsonObject().apply { params.forEach { (k, v) -> addProperty(k, v) } })
    return ok(JsonObject().apply { addProperty("count", reports.size()) })
}

/** The comment emoji panel of the app "appid" (emoji.json): whether it has the default emoji, and its animated groups. */
private fun StandInServer.emojiConfig(params: Map<String, String>): JsonObject {
    val config = json("emoji").asJsonObject.getAsJsonArray("configs").map { it.asJsonObject }
        .firstOrNull { it.get("appid").asString == params["appid"] }
        ?: return error(404, "没有该应用的表情配置")
    return ok(config.deepCopy().apply { remove("appid") })
}
