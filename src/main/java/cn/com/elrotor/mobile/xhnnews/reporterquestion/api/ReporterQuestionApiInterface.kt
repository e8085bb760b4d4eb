/*
 * Declares the Retrofit suspend calls for the reporter question screens, each returning a
 * NetworkResponse around the parsed bean. GET calls send their arguments as query parameters, and
 * the two POST calls send them as form fields. Six of the eight calls carry the user's
 * oauth_token; getQuestionDetail and getQuestionTypes take none.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.NewsReporterBean
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.QuestionDetailBean
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.QuestionListBean
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.ReporterHomeBean
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.ReporterListBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 问记者接口（host: XhnRmtApi）
 */
interface ReporterQuestionApiInterface {
    /**
     * Both parameters are non-null Strings and are sent even when empty.
     */
    @GET("reporter/getQuestionDetail")
    suspend fun getQuestionDetail(
        @Query("id") id: String,
        @Query("topic_comment_id") topicCommentId: String
    ): NetworkResponse<QuestionDetailBean>

    /** 我的提问；type 0 全部，1 已回答，2 待回答 */
    @GET("reporter/getMyQuestions")
    suspend fun getMyQuestions(
        @Query("oauth_token") token: String,
        @Query("type") type: Int
    ): NetworkResponse<QuestionListBean>

    /**
     * Takes no arguments and returns the question types as NewsReporterBean.
     */
    @GET("reporter/getQuestionTypes")
    suspend fun getQuestionTypes(): NetworkResponse<NewsReporterBean>

    @FormUrlEncoded
    @POST("reporter/submitQuestion")
    suspend fun submitQuestion(
        @Field("oauth_token") token: String,
        @Field("news_id") newsId: String,
        @Field("reporter_id") reporterId: String,
        @Field("type_id") typeId: String,
        @Field("title") title: String,
        /** 上传后的图片 key，逗号分隔 */
        @Field("images") images: String,
        @Field("video") video: String
    ): NetworkResponse<VocBaseResponse>

    /** 全部记者，带当前用户的关注状态 */
    @GET("reporter/getReporterList")
    suspend fun getReporterList(@Query("oauth_token") token: String): NetworkResponse<ReporterListBean>

    /**
     * Returns the same ReporterListBean shape as getReporterList, so ReporterFocusListModel
     * handles either response on one path.
     */
    @GET("reporter/getMyFocusReporters")
    suspend fun getMyFocusReporters(@Query("oauth_token") token: String): NetworkResponse<ReporterListBean>

    /**
     * The reporter in this response also carries the questions list shown on the home page.
     */
    @GET("reporter/getReporterHome")
    suspend fun getReporterHome(
        @Query("reporter_id") reporterId: String,
        @Query("oauth_token") token: String
    ): NetworkResponse<ReporterHomeBean>

    /** type 1 关注，0 取消关注 */
    @FormUrlEncoded
    @POST("reporter/changeFocus")
    suspend fun changeFocus(
        @Field("reporter_id") reporterId: String,
        @Field("oauth_token") token: String,
        @Field("type") type: Int
    ): NetworkResponse<VocBaseResponse>
}
