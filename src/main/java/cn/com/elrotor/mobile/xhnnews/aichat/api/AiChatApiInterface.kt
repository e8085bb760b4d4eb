/*
 * Retrofit definitions for the chat endpoints and the Gson beans they return. chat posts the token
 * and the question as form fields and gets back one answer with its related news. history reads
 * one page of past records for a token. AiChatComposeModel also parses each streamed piece as
 * AiChatAnswerBean.Answer, so news stays null on any piece that carries none.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * AI 助手接口（host: XhnRmtApi）：一问一答，答案附带相关新闻；读者问过的问题（历史记录，page 从 0 起）
 */
interface AiChatApiInterface {
    @FormUrlEncoded
    @POST("ai/chat")
    suspend fun chat(
        @Field("oauth_token") token: String,
        @Field("question") question: String
    ): NetworkResponse<AiChatAnswerBean>

    @GET("ai/chatHistory")
    suspend fun history(@Query("oauth_token") token: String, @Query("page") page: Int): NetworkResponse<AiChatHistoryBean>
}

class AiChatHistoryBean : VocBaseResponse() {
    var data: List<Record>? = null

    /** 问过的一个问题、助手的回答、提问时间 */
    class Record {
        var question: String? = null
        var answer: String? = null
        var time: String? = null
    }
}

class AiChatAnswerBean : VocBaseResponse() {
    var data: Answer? = null

    class Answer {
        var answer: String? = null
        var news: List<News>? = null
    }

    class News {
        var tid: String? = null
        var title: String? = null
        @SerializedName("ClassID")
        var classId: String? = null
    }
}
