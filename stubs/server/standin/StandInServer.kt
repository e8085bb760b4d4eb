// Stand-in for the app's own backend, which can't be had here: a small HTTP server on 127.0.0.1
// that the start runner and the tests start in-process. It answers the endpoints that the app's
// Retrofit interfaces name, computing each answer from the data in stubs/server/data and the request.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

typealias Route = (Map<String, String>) -> JsonObject

/** A stream of server-sent events: the data of each event, in order. */
typealias SseRoute = (Map<String, String>) -> List<String>

/** Page [page] of this list, [size] items a page, the first page numbered [first] (as the asking endpoint counts). */
fun <T> Iterable<T>.page(page: Int, size: Int, first: Int = 0): List<T> = drop((page - first) * size).take(size)

class StandInServer(val data: MutableMap<String, JsonElement> = loadData()) {
    /** The requests served, as "path?query", newest last. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The server's root, "http://127.0.0.1:PORT/". */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Each route answers the request's last path segments with the query's (and form or JSON body's) parameters, and the token header as "token". */
    private val routes: Map<String, Route> = mapOf(
        "config/getAppConfig" to ::appConfig,
        "welcome/getWelcome" to ::welcome,
    ) + newsListRoutes() + detailRoutes() + newsRoutes() + mediaRoutes() + xiangwenRoutes() + userRoutes() + commonRoutes() + mapRoutes() + columnRoutes() + zhengwuRoutes() + searchRoutes() + messageRoutes() + scanRoutes() + mediaTabRoutes()

    /** The routes answered as text/event-stream. */
    private val streams: Map<String, SseRoute> = detailStreams()

    /** The data set NAME (stubs/server/data/NAME.json), loaded when first asked for. */
    fun json(name: String): JsonElement = data.getOrPut(name) { load(name) }

    fun start(): StandInServer {
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        requests += path + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")
        val params = exchange.requestHeaders.getFirst("token")?.let { mapOf("token" to it) }.orEmpty() + query(exchange.requestURI.rawQuery) +
            if (exchange.requestMethod == "POST") body(exchange.requestBody.readBytes().decodeToString()) else emptyMap()
        address.set("http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${server.address.port}") + "/")
        if (Regex(".+\\.(png|jpg|gif)").matches(path)) {
            // A picture (NAME.png, .jpg or .gif): a small PNG of one solid colour (from its name), made in code.
            val (width, height) = 160 to 120
            val colour = path.hashCode() or 0x404040
            val row = byteArrayOf(0) + ByteArray(3 * width) { (colour shr (16 - 8 * (it % 3))).toByte() }
            fun chunk(type: String, body: ByteArray): ByteArray {
                val crc = java.util.zip.CRC32().apply { update(type.toByteArray()); update(body) }
                return java.nio.ByteBuffer.allocate(12 + body.size).putInt(body.size).put(type.toByteArray()).put(body).putInt(crc.value.toInt()).array()
            }
            val header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height).put(8).put(2).put(0).put(0).put(0).array()
            val pixels = java.io.ByteArrayOutputStream().also { out -> java.util.zip.DeflaterOutputStream(out).use { z -> repeat(height) { z.write(row) } } }.toByteArray()
            val bytes = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + chunk("IHDR", header) + chunk("IDAT", pixels) + chunk("IEND", ByteArray(0))
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        if (path.startsWith("download/")) {
            // An update's package (download/NAME): a small file naming it (its md5 and size are in app_versions.json).
            val bytes = "stand-in package ${path.substringAfter('/')}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        if (path.startsWith("media/") && path.endsWith(".wav")) {
            // A media file (media/NAME.wav): one second of silence as a PCM WAV (44.1 kHz, 16-bit mono), which the player plays.
            val rate = 44100
            val size = 2 * rate
            val bytes = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(rate).putInt(2 * rate).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(size).array()
            exchange.responseHeaders.add("Content-Type", "audio/wav")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        streams.entries.firstOrNull { path.endsWith(it.key) }?.let { (_, stream) ->
            exchange.responseHeaders.add("Content-Type", "text/event-stream; charset=utf-8")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { out -> stream(params).forEach { out.write("data: $it\n\n".toByteArray()); out.flush() } }
            return
        }
        val route = routes.entries.firstOrNull { path.endsWith(it.key) }
        val body = route?.value?.invoke(params) ?: error(404, "no such endpoint: $path")
        val bytes = resolve(Gson().toJson(body)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (route == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The root the current request came to (its Host), which the app's server setting names. */
    private val address = ThreadLocal<String>()

    /** The text with each address of this server in the data ("~/PATH") made whole with the root the request came to. */
    fun resolve(text: String): String = text.replace("\"~/", "\"" + (address.get() ?: url))

    /** The app config of the requesting app (its appid), or the one without an appid. */
    private fun appConfig(params: Map<String, String>): JsonObject {
        val configs = json("config").asJsonArray.map { it.asJsonObject }
        val config = configs.firstOrNull { it.get("appid")?.asString == params["appid"] }
            ?: configs.firstOrNull { !it.has("appid") }
            ?: return error(1, "no config for appid ${params["appid"]}")
        return ok(config.deepCopy().apply { remove("appid") })
    }

    /** The welcome pages whose date range holds today, in their order. */
    private fun welcome(params: Map<String, String>): JsonObject {
        val all = json("welcome").asJsonObject
        val today = java.time.LocalDate.now().toString()
        val pics = JsonArray()
        all.getAsJsonArray("pics").map { it.asJsonObject }
            .filter { (it.get("from")?.asString ?: "") <= today && today <= (it.get("to")?.asString ?: "9999") }
            .forEach { pics.add(it.deepCopy().apply { remove("from"); remove("to") }) }
        return ok(JsonObject().apply {
            add("welcome_show_time", all.get("welcome_show_time"))
            add("pics", pics)
        })
    }

    fun ok(data: JsonElement, message: String = "ok") = JsonObject().apply {
        addProperty("stateCode", 1)
        addProperty("message", message)
        add("data", data)
    }

    fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("stateCode", code)
        addProperty("message", message)
    }

    companion object {
        /** The data set: each stubs/server/data/NAME.json (on the test class path as standin/data/NAME.json). */
        fun loadData(): MutableMap<String, JsonElement> = mutableMapOf()

        private fun load(name: String): JsonElement =
            StandInServer::class.java.getResourceAsStream("/standin/data/$name.json")!!
                .reader().use { JsonParser.parseReader(it) }.also { redate(it) }

        /**
         * A data set that names the day its times are written as of ("dated") is dated relative to the day the stand-in
         * runs: each of its PublishTime values (epoch seconds) moves by the whole days from that day to today.
         */
        private fun redate(set: JsonElement) {
            val dated = (set as? JsonObject)?.get("dated")?.asString ?: return
            val shift = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(dated), java.time.LocalDate.now()) * 86400
            fun walk(e: JsonElement) {
                if (e.isJsonArray) e.asJsonArray.forEach { walk(it) }
                if (e.isJsonObject) e.asJsonObject.entrySet().forEach { entry ->
                    if (entry.key == "PublishTime") entry.setValue(com.google.gson.JsonPrimitive(entry.value.asLong + shift)) else walk(entry.value)
                }
            }
            walk(set)
        }

        /** A form body's fields, or a JSON object body's top-level values as text, or any other body whole (as "body"). */
        private fun body(raw: String): Map<String, String> =
            if (raw.trimStart().startsWith("{")) JsonParser.parseString(raw).asJsonObject.entrySet()
                .associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }
            else query(raw).ifEmpty { if (raw.isEmpty()) emptyMap() else mapOf("body" to raw) }

        private fun query(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { '=' in it }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
    }
}
