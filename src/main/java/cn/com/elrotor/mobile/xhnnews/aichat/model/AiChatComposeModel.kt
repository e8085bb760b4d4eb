/*
 * Runs one question at a time over a server-sent event stream. send appends the question and an
 * empty reply, clears the input, sets answering and opens the stream. Each event is parsed as an
 * Answer piece; on the main looper, its text is appended to that reply and its news replaces the
 * reply's news. A close or a failure ends the turn in finish, which drops the reply if no text
 * arrived. The event source is kept so onCleared can cancel it.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.model

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.xhnnews.aichat.api.AiChatAnswerBean
import cn.com.elrotor.mobile.xhnnews.aichat.viewmodel.AiChatMessageViewModel
import cn.com.elrotor.mobile.xhnnews.detail.aidialog.api.AiApi
import cn.com.elrotor.mobile.xhnnews.detail.aidialog.api.ISSECallBack
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import cn.com.elrotor.mobile.xhnnews.aichat.views.AiChatBottomBarAltSupplier
import cn.com.elrotor.mobile.xhnnews.aichat.views.AiChatBottomBarSupplier
import org.json.JSONObject

/**
 * AI 助手的对话：问题发出后，回答按段（SSE）流式到达，逐段接在回答后面；最后一段附带相关新闻
 */
class AiChatComposeModel : ViewModel() {
    val messages = mutableStateListOf(AiChatMessageViewModel("你好，我是AI助手，可以帮你找新闻、答疑问。", false))
    @Suppress("UNCHECKED_CAST")
    val input = AiChatComposeValueProvider().invoke() as MutableState<String>
    @Suppress("UNCHECKED_CAST")
    val answering = AiChatComposeAltProvider().invoke() as MutableState<Boolean>

    private var eventSource: RealEventSource? = null
    private val main = Handler(Looper.getMainLooper())

    /** 发出输入框里的问题；空白不发，上一问未答完不发 */
    fun send() {
        val question = input.value.trim()
        // Blank input or an unfinished turn returns before the input is cleared, so the text stays
        // for a later try.
        if (question.isEmpty() || answering.value) return
        messages.add(AiChatMessageViewModel(question, true))
        // The callbacks capture this reply, so pieces always land in this turn's message, even if
        // history records are appended after it.
        val reply = AiChatMessageViewModel("", false)
        messages.add(reply)
        input.value = ""
        answering.value = true
        val body = JSONObject()
            .put("question", question)
            .put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token") ?: "")
            .toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = AiApi.instance.createRequestBuilder("api/app/v1/ai/chat").method("POST", body).build()
        eventSource = AiApi.instance.initSSE(request, object : ISSECallBack {
            override fun onOpen(eventSource: EventSource, response: Response) {}

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                // A null parse result is dropped. Every change is posted to the main looper, so
                // Compose state is only written there.
                val piece = GsonUtils.fromJson(data, AiChatAnswerBean.Answer::class.java) ?: return
                main.post {
                    // Pieces accumulate, so "Hel" followed by "lo" gives "Hello"; a piece with no
                    // answer adds nothing.
                    reply.text.value += piece.answer.orEmpty()
                    // news replaces rather than adds, and a piece without news keeps the earlier
                    // list.
                    piece.news?.let { reply.news.value = it }
                }
            }

            override fun onClosed(eventSource: EventSource) {
                // A normal close and a failure end the turn the same way; after a failure the
                // partial answer stays.
                main.post { finish(reply) }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                main.post { finish(reply) }
            }
        })
        eventSource?.connect(AiApi.instance.createOkHttpClient())
    }

    /** 回答结束；一段也没收到时去掉空的回答并提示 */
    private fun finish(reply: AiChatMessageViewModel) {
        // answering is cleared before the check, so the reader can send again even after an error
        // toast.
        answering.value = false
        if (reply.text.value.isEmpty()) {
            messages.remove(reply)
            MyToast.show("网络异常，请稍后重试")
        }
    }

    override fun onCleared() {
        // Stops the stream when the view model is destroyed.
        eventSource?.cancel()
    }

    companion object {
        /** 输入框的内容：底部输入栏的起始值 */
        @JvmStatic
        fun provideValue() = AiChatBottomBarSupplier().invoke()

        /** 是否正在回答：底部输入栏的起始值 */
        @JvmStatic
        fun provideAltValue() = AiChatBottomBarAltSupplier().invoke()
    }
}
