/*
 * Streams an AI summary for one news item over server-sent events and publishes it as a state flow
 * for the UI. Expanding the panel, retry and restart all reset the state and then call
 * requestSummary, which cancels any earlier stream, posts the news id and connects a new event
 * source. The stream callbacks append each parsed answer chunk to the content, keep the latest
 * non-empty note, and clear loading when the stream opens, closes or fails.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.state

import android.text.TextUtils

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.xhnnews.detail.aidialog.api.AiApi
import cn.com.elrotor.mobile.xhnnews.detail.aidialog.api.ISSECallBack
import cn.com.elrotor.mobile.xhnnews.detail.aidialog.bean.AISummaryViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource

import org.json.JSONObject

/**
 * AI摘要SSE状态持有者
 * 管理摘要请求的生命周期和状态
 */
class AiSummaryManager(
    private val newsId: String
) {
    /**
     * Single shared state; every method and callback changes it through update, so each change
     * starts from the latest copy.
     */
    private val _uiState = MutableStateFlow(AiSummaryUiState())
    val uiStateFlow: StateFlow<AiSummaryUiState> = _uiState.asStateFlow()

    /**
     * The stream in flight, replaced on each requestSummary and cancelled before a new one starts
     * or on cancelRequest.
     */
    private var eventSource: RealEventSource? = null

    /**
     * 请求AI摘要
     */
    fun requestSummary() {
        // Cancelling first stops an older stream from appending its chunks to content that restart
        // has just cleared.
        eventSource?.cancel()
        try {
            val jsonObject = JSONObject()
            jsonObject.put("news_id", newsId)
            val body: RequestBody =
                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            val request = AiApi.instance.createRequestBuilder("api/app/v1/ai/summary")
                .method("POST", body)
                .build()

            // 初始化SSE
            eventSource = AiApi.instance.initSSE(request, object : ISSECallBack {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    // Loading ends as soon as the connection opens, before any text has arrived.
                    _uiState.update { it.copy(loading = false) }
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    try {
                        // A null parse result throws at the !! and, like malformed JSON, is caught
                        // below, so that chunk is skipped.
                        val viewModel = GsonUtils.fromJson(data, AISummaryViewModel::class.java)!!
                        // Chunks are concatenated: answers "A" then "B" give content "AB"; a null
                        // answer adds nothing, and an empty note keeps the previous one.
                        _uiState.update { state ->
                            state.copy(
                                content = state.content + (viewModel.answer ?: ""),
                                note = if (!TextUtils.isEmpty(viewModel.note)) viewModel.note else state.note
                            )
                        }
                    } catch (e: Exception) {
                        // 解析失败时不更新
                    }
                }

                // Error is set only when no text arrived, so a partial summary stays on screen
                // without an error.
                override fun onClosed(eventSource: EventSource) {
                    // 连接关闭时更新状态
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            error = state.content.isEmpty()
                        )
                    }
                }

                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    // Same rule as onClosed: any received content keeps the error flag false.
                    _uiState.update { state ->
                        state.copy(
                            loading = false,
                            error = state.content.isEmpty()
                        )
                    }
                }
            })

            val okHttpClient = AiApi.instance.createOkHttpClient()
            // Nothing is sent until connect; the client is created fresh for each request.
            eventSource?.connect(okHttpClient)
        } catch (e: Exception) {
            e.printStackTrace()
            // 异常情况下设置错误状态
            _uiState.update {
                // An exception while building or connecting marks an error even if content is
                // already present.
                it.copy(
                    loading = false,
                    error = true
                )
            }
        }
    }

    /**
     * 取消请求
     */
    fun cancelRequest() {
        eventSource?.cancel()
    }

    /**
     * 重试摘要请求
     */
    fun retry() {
        restart()
    }

    /**
     * 重新启动摘要请求，清空旧内容
     */
    fun restart() {
        // hasRequested is set here, so toggleExpanded will not start another request later.
        _uiState.update { it.copy(loading = true, content = "", error = false, hasRequested = true) }
        requestSummary()
    }

    /**
     * 切换展开/折叠状态
     * 展开时如果从未请求过摘要，则自动发起请求
     */
    fun toggleExpanded() {
        _uiState.update { state ->
            state.copy(expanded = !state.expanded)
        }
        // 展开时如果尚未请求过，触发首次请求
        val currentState = _uiState.value
        // Reads the state after the toggle: a request starts only when the panel opens for the
        // first time with nothing shown, e.g. expanded false to true, hasRequested false, content
        // empty.
        if (currentState.expanded && !currentState.hasRequested && currentState.content.isEmpty()) {
            restart()
        }
    }
}
