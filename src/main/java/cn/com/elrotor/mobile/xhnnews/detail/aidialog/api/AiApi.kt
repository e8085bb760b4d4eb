/*
 * Builds the pieces for an AI server-sent-event stream. createRequestBuilder makes a request for a
 * path on the server base chosen by EnvironmentDebugTool, with an event-stream Accept header.
 * initSSE wraps a built request in a RealEventSource whose listener forwards each callback
 * unchanged to an ISSECallBack. createOkHttpClient supplies the client to connect it with. The
 * constructor is private, so the class is reached through the companion instance.
 */
package cn.com.elrotor.mobile.xhnnews.detail.aidialog.api

import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import java.util.concurrent.TimeUnit

/**
 * AI 服务（摘要等）：以 SSE 流返回结果
 */
class AiApi private constructor() {
    /** 服务器地址上的 path 的请求 */
    fun createRequestBuilder(path: String): Request.Builder =
        Request.Builder()
            .url(EnvironmentDebugTool.getServerUrl(BASE_URL, DEV_BASE_URL) + path)
            .header("Accept", "text/event-stream")

    /** 为请求建立事件流，事件交给 callBack；调用 connect 后开始 */
    fun initSSE(request: Request, callBack: ISSECallBack): RealEventSource =
        RealEventSource(request, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) = callBack.onOpen(eventSource, response)

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) =
                callBack.onEvent(eventSource, id, type, data)

            override fun onClosed(eventSource: EventSource) = callBack.onClosed(eventSource)

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) =
                callBack.onFailure(eventSource, t, response)
        })

    /** 流式读取不设读超时 */
    fun createOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .build()

    companion object {
        const val BASE_URL = "https://ai.newsapp.example/"
        const val DEV_BASE_URL = "https://dev-ai.newsapp.example/"

        // A lazy delegate in its default synchronized mode, so one instance is created on first
        // access even when threads race.
        @JvmStatic
        val instance: AiApi by lazy { AiApi() }
    }
}
