/*
 * Implements the update library's HttpManager with one shared OkHttpClient. Every request first
 * passes its URL through address, so an environment override can redirect it. GET puts params in
 * the query string and POST puts them in a form body. Replies and downloads are read on OkHttp's
 * worker thread, and every callback is posted to the main looper through main. Non-2xx answers and
 * I/O failures end in onError with a message.
 */
package cn.com.elrotor.mobile.versionupdate

import android.os.Handler
import android.os.Looper
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import com.vector.update_app.HttpManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * The update check's HTTP access (OkHttp); answers come back on the main thread. A server address
 * set in the environment settings takes the place of the built-in host, as for the API hosts.
 */
class UpdateAppHttpUtil : HttpManager {

    override fun asyncGet(url: String, params: MutableMap<String, String>, callBack: HttpManager.Callback) {
        val httpUrl = address(url).toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        request(Request.Builder().url(httpUrl).build(), callBack)
    }

    override fun asyncPost(url: String, params: MutableMap<String, String>, callBack: HttpManager.Callback) {
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        request(Request.Builder().url(address(url)).post(body).build(), callBack)
    }

    override fun download(url: String, path: String, fileName: String, callback: HttpManager.FileCallback) {
        // onBefore is posted before the call is queued, so it reaches the main thread ahead of any
        // progress.
        main { callback.onBefore() }
        client.newCall(Request.Builder().url(address(url)).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main { callback.onError(e.message ?: "下载失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        // A non-2xx status reports its code, for example "下载失败：404", and writes no
                        // file.
                        main { callback.onError("下载失败：" + it.code) }
                        return
                    }
                    val body = it.body!!
                    // Negative when the server sends no length; in that case no progress is
                    // reported.
                    val total = body.contentLength()
                    val file = File(path, fileName)
                    file.parentFile?.mkdirs()
                    var done = 0L
                    try {
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // Progress is the fraction done, for example 8192 of 16384 bytes
                                // gives 0.5; it is posted once per read.
                                if (total > 0) {
                                    val progress = done.toFloat() / total
                                    main { callback.onProgress(progress, total) }
                                }
                            }
                        }
                    }
                    } catch (e: IOException) {
                        // A failed read or write removes the partial file before the error is
                        // reported.
                        file.delete()
                        main { callback.onError(e.message ?: "下载失败") }
                        return
                    }
                    // Posted only after both streams are closed, so the file is complete when
                    // onResponse sees it.
                    main { callback.onResponse(file) }
                }
            }
        })
    }

    private fun request(request: Request, callBack: HttpManager.Callback) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main { callBack.onError(e.message ?: "网络错误") }
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status, a missing body or a failed read each give null, which is
                // reported through onError with the status code.
                val text = try { response.use { if (it.isSuccessful) it.body?.string() else null } } catch (e: IOException) { null }
                main { if (text != null) callBack.onResponse(text) else callBack.onError("网络错误：" + response.code) }
            }
        })
    }

    /** url, or its path on the server set in the environment settings. */
    private fun address(url: String): String {
        val server = EnvironmentDebugTool.getServerUrl(url, url)
        if (server == url) return url
        // Keeps only url's encoded path on the overriding server. For example, server "S/" and a
        // URL with path "/app/check" give "S/app/check"; any query in url is not carried over.
        return server.trimEnd('/') + url.toHttpUrl().encodedPath
    }

    private fun main(block: () -> Unit) {
        // Creates a new handler on each call, all on the main looper, so callbacks run in the
        // order they were posted.
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        /**
         * One client shared by all instances, with one connection pool and one set of threads.
         */
        private val client = OkHttpClient()
    }
}
