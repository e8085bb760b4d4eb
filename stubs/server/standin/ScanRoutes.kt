// Stand-in backend routes for the scanner: whether a scanned link is one of the app's own (see StandInServer).
package standin

import com.google.gson.JsonNull
import java.net.URI

/**
 * 扫码链接白名单（scan.json：appid -> 可信域名）：链接的主机是某个可信域名或其子域名时 code 为 1，否则为 0
 */
fun StandInServer.scanRoutes(): Map<String, Route> = mapOf(
    "usergrow/checkScanResult" to { p ->
        val host = runCatching { URI(p["url"] ?: "").host }.getOrNull()?.lowercase() ?: ""
        val domains = json("scan").asJsonObject.getAsJsonObject("whitelist").getAsJsonArray(p["appid"] ?: "")
            ?.map { it.asString }.orEmpty()
        val trusted = host.isNotEmpty() && domains.any { host == it || host.endsWith(".$it") }
        ok(JsonNull.INSTANCE).apply { addProperty("code", if (trusted) 1 else 0) }
    },
)
