package cn.com.elrotor.mobile.xhnnews.aichat.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * AI 助手接口（host: XhnRmtApi）：一问一答，答案附带相关新闻
 */
interface AiChatApiInterface {
    @FormUrlEncoded
    @POST("ai/chat")
    suspend fun chat(
        @Field("oauth_token") token: String,
        @Field("question") question: String
    ): NetworkResponse<AiChatAnswerBean>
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
