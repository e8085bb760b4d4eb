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

    /** Each route answers the request's last path segments with the query's (and POST or PUT form or JSON body's) parameters, and the token header as "token". */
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
            if (exchange.requestMethod == "POST" || exchange.requestMethod == "PUT") body(exchange.requestBody.readBytes().decodeToString()) else emptyMap()
        address.set("http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${server.address.port}") + "/")
        if (path.startsWith("qiniu/") && uploads.containsKey(path.removePrefix("qiniu/"))) {
            // A file uploaded through the Qiniu stand-in (qiniu/KEY): its bytes, as the storage service's own domain serves the key.
            val bytes = uploads.getValue(path.removePrefix("qiniu/"))
            exchange.responseHeaders.add("Content-Type", java.net.URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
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
        if (path.startsWith("agreement/") && path.endsWith(".html")) {
            // A legal page (agreement/NAME.html: 用户协议, 隐私政策): its title and paragraphs from agreements.json, as an HTML page.
            val page = json("agreements").asJsonObject.getAsJsonObject(path.removePrefix("agreement/").removeSuffix(".html"))
            val html = page?.let { p -> "<html><head><meta charset=\"utf-8\"><title>${p.get("title").asString}</title></head><body><h1>${p.get("title").asString}</h1>" +
                p.getAsJsonArray("paragraphs").joinToString("") { "<p>${it.asString}</p>" } + "</body></html>" } ?: "<html><body>页面不存在</body></html>"
            val bytes = html.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(if (page == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        if (Regex(".+\\.(mp4|m4a)").matches(path) && named(path)) {
            // A video or audio file that a record names (~/PATH.mp4, .m4a): an MP4 of two minutes of silence, its one
            // track 16-bit PCM ('sowt', 4 kHz mono), which the app's player (media3) reads as raw audio and plays without a codec.
            val rate = 4000
            val samples = 120 * rate
            fun box(type: String, vararg parts: ByteArray): ByteArray {
                val body = parts.fold(ByteArray(0)) { all, part -> all + part }
                return java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
            }
            fun ints(vararg values: Int) = java.nio.ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()
            val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
            val ftyp = box("ftyp", "isom".toByteArray(), ints(0x200), "isommp41".toByteArray())
            fun moov(dataOffset: Int) = box("moov",
                box("mvhd", ints(0, 0, 0, 1000, 120_000, 0x10000), byteArrayOf(1, 0), ByteArray(10), matrix, ByteArray(24), ints(2)),
                box("trak",
                    box("tkhd", ints(7, 0, 0, 1, 0, 120_000, 0, 0, 0), byteArrayOf(1, 0, 0, 0), matrix, ints(0, 0)),
                    box("mdia",
                        box("mdhd", ints(0, 0, 0, rate, samples), byteArrayOf(0x55, 0xc4.toByte(), 0, 0)),
                        box("hdlr", ints(0, 0), "soun".toByteArray(), ints(0, 0, 0), byteArrayOf(0)),
                        box("minf",
                            box("smhd", ints(0, 0)),
                            box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                            box("stbl",
                                box("stsd", ints(0, 1), box("sowt", ByteArray(6), byteArrayOf(0, 1), ints(0, 0), byteArrayOf(0, 1, 0, 16), ints(0, rate shl 16))),
                                box("stts", ints(0, 1, samples, 1)),
                                box("stsc", ints(0, 1, 1, samples, 1)),
                                box("stsz", ints(0, 2, samples)),
                                box("stco", ints(0, 1, dataOffset)))))))
            val header = ftyp + moov(0)
            val bytes = ftyp + moov(header.size + 8) + box("mdat", ByteArray(2 * samples))
            exchange.responseHeaders.add("Content-Type", if (path.endsWith(".m4a")) "audio/mp4" else "video/mp4")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        if (path.startsWith("media/") && path.endsWith(".wav") && named(path)) {
            // A media file that a record names (media/NAME.wav): one second of silence as a PCM WAV (44.1 kHz, 16-bit mono), which the player plays.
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

    /** Whether a record of the data (any stubs/server/data file) names this server's address PATH ("~/PATH"). */
    private fun named(path: String): Boolean =
        java.io.File(StandInServer::class.java.getResource("/standin/data")!!.toURI()).list()!!.map { it.removeSuffix(".json") }
            .any { name -> json(name).toString().let { "~/$path\"" in it || "~/$path\\\"" in it } }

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
                .reader().use { JsonParser.parseReader(it) }.also { redate(it, if (name == "comments") "time" else "PublishTime") }

        private val minutes = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

        /**
         * The data are written as of one moment, news_lists.json's "dated" (Beijing time), and dated relative to the time the
         * stand-in runs: every data set's PublishTime values (epoch seconds, or "yyyy-MM-dd HH:mm" Beijing time), and the articles'
         * comments' times ("yyyy-MM-dd HH:mm:ss"), move by the whole minutes from that moment to now, all by the same, so none is
         * ahead of now, an item has one time on every page and its comments stay after it.
         */
        private val shift: Long by lazy {
            val dated = JsonParser.parseReader(StandInServer::class.java.getResourceAsStream("/standin/data/news_lists.json")!!.reader()).asJsonObject.get("dated").asString
            java.time.temporal.ChronoUnit.MINUTES.between(java.time.LocalDateTime.parse(dated, minutes).atZone(java.time.ZoneId.of("Asia/Shanghai")), java.time.ZonedDateTime.now()) * 60
        }

        private fun redate(set: JsonElement, key: String) {
            fun walk(e: JsonElement) {
                if (e.isJsonArray) e.asJsonArray.forEach { walk(it) }
                if (e.isJsonObject) e.asJsonObject.entrySet().forEach { entry ->
                    if (entry.key != key) walk(entry.value)
                    else if (entry.value.asJsonPrimitive.isNumber) entry.setValue(com.google.gson.JsonPrimitive(entry.value.asLong + shift))
                    else entry.setValue(com.google.gson.JsonPrimitive(java.time.LocalDateTime.parse(entry.value.asString.take(16), minutes).plusSeconds(shift).format(minutes) + entry.value.asString.drop(16)))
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
