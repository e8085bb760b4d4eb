package cn.com.elrotor.mobile.xiangwen.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenAddCommentBean
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.xiangwen.api.beans.ReporterActionBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenCityTypeBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenCommentNumBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenFollowBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenInteractBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenMessageBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRealmBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRegionBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 湘问（投诉）接口，TsApi 的服务器
 */
interface XiangWenApiInterface {
    /** 首页头部（概况、功能入口、公告、横幅） */
    @GET("xiangwen/home")
    fun getHomeData(@Query("page") page: String?, @Query("cursor") cursor: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 首页精选投诉 */
    @GET("xiangwen/jingxuan")
    fun getJingXuanData(@Query("page") page: String?, @Query("cursor") cursor: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 近期有反馈的投诉 */
    @GET("xiangwen/latestFeedback")
    fun getLatestFeedback(@Query("page") page: String?, @Query("cursor") cursor: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 全部投诉，按地区、领域、回复状态筛选 */
    @GET("xiangwen/complaintList")
    fun getComplaintList(@Query("page") page: String?, @Query("areaId") areaId: String?, @Query("realmId") realmId: String?,
                         @Query("replyStatus") replyStatus: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 市州投诉 */
    @GET("xiangwen/areaComplaintList")
    fun getAreaComplaintList(@Query("page") page: String?, @Query("areaId") areaId: String?, @Query("realmId") realmId: String?,
                             @Query("replyStatus") replyStatus: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 精选投诉（投诉列表的 type 2，ComplaintListModel） */
    @GET("xiangwen/selectedComplaintList")
    fun getMyComplaintList(@Query("page") page: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 部门回复（投诉列表的 type 3，ComplaintListModel） */
    @GET("xiangwen/repliedComplaintList")
    fun getLikedComplaintList(@Query("page") page: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 我的投诉 */
    @GET("xiangwen/myComplaintList")
    fun getOwnComplaintList(@Query("page") page: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 我关注的投诉 */
    @GET("xiangwen/likedComplaintList")
    fun getFollowedComplaintList(@Query("page") page: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 最新投诉 */
    @GET("xiangwen/latestComplaintList")
    fun getLatestComplaintList(@Query("page") page: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 我的消息（各类消息的汇总） */
    @GET("xiangwen/myMessageList")
    fun getMyMessageList(@Query("version") version: String?, @Query("appId") appId: String?, @Query("messageType") messageType: String?,
                         @Query("oauth_token") token: String?): Observable<XiangWenMessageBean>

    /** 市州列表（市州投诉的入口） */
    @GET("xiangwen/cityList")
    fun getCityList(): Observable<XiangWenCityTypeBean>

    /** 市州投诉的城市宫格 */
    @GET("xiangwen/cityTypes")
    fun getCityTypes(): Observable<XiangWenCityTypeBean>

    /** 投诉领域；filterId/filterName 为投诉来源的筛选，同时返回投诉页的头图 */
    @GET("xiangwen/realmList")
    fun getRealmList(@Query("cid") filterId: String?, @Query("oauth_token") token: String?, @Query("tsFrom") filterName: String?): Observable<XiangWenRealmBean>

    /** 地区树：市州、区县、乡镇 */
    @GET("xiangwen/regionList")
    fun getRegionList(): Observable<XiangWenRegionBean>

    /** 提交投诉 */
    @FormUrlEncoded
    @POST("xiangwen/addComplaint")
    fun addComplaint(@Field("cid") cid: String?, @Field("title") title: String?, @Field("content") content: String?,
                     @Field("name") name: String?, @Field("mobile") mobile: String?, @Field("realmId") realmId: String?,
                     @Field("areaId") areaId: String?, @Field("allowContact") allowContact: String?, @Field("unit") unit: String?,
                     @Field("photo") photo: String?, @Field("video") video: String?, @Field("oauth_token") token: String?,
                     @Field("tsFrom") tsFrom: String?): Observable<VocBaseResponse>

    /** 投诉的评论数 */
    @GET("xiangwen/commentNum")
    fun getCommentNum(@Query("id") id: String?, @Query("type") type: String?, @Query("oauth_token") token: String?): Observable<XiangWenCommentNumBean>

    /** 关注状态（不改变） */
    @GET("xiangwen/followState")
    fun follow(@Query("id") id: String?, @Query("type") type: String?, @Query("oauth_token") token: String?): Observable<XiangWenFollowBean>

    /** 关注/取消关注（切换），返回新的状态 */
    @GET("xiangwen/toggleFollow")
    fun unfollow(@Query("id") id: String?, @Query("type") type: String?, @Query("oauth_token") token: String?): Observable<XiangWenFollowBean>

    /** 官方回复 */
    @GET("xiangwen/officialReplyList")
    fun getOfficialReplyList(@Query("page") page: String?, @Query("oauth_token") token: String?): Observable<XiangWenInteractBean>

    /** 互动消息 */
    @GET("xiangwen/interactList")
    fun getInteractList(@Query("page") page: String?, @Query("oauth_token") token: String?): Observable<XiangWenInteractBean>

    /** 稿件（投诉）的评论，一页 10 条；t 为请求时间 */
    @GET("xiangwen/commentList")
    fun fetchCommentsDefault(@Query("page") page: String?, @Query("id") id: String?, @Query("oauth_token") token: String?,
                             @Query("t") date: String?): Observable<XiangWenCommentBean>

    /** 其他类别稿件的评论 */
    @GET("xiangwen/typeCommentList")
    fun fetchCommentsByType(@Query("page") page: String?, @Query("id") id: String?, @Query("oauth_token") token: String?,
                            @Query("t") date: String?): Observable<XiangWenCommentBean>

    /** 评论稿件 */
    @FormUrlEncoded
    @POST("xiangwen/addComment")
    fun commentArticle(@Field("id") id: String?, @Field("content") content: String?, @Field("oauth_token") token: String?): Observable<XiangWenAddCommentBean>

    /** 回复评论 */
    @FormUrlEncoded
    @POST("xiangwen/replyComment")
    fun replyComment(@Field("commentId") commentId: String?, @Field("content") content: String?, @Field("oauth_token") token: String?): Observable<XiangWenAddCommentBean>

    /** 消费维权：一个领域（typeId，空为全部）的投诉，可按地区（keyword）、回复状态（timeRange）筛选 */
    @GET("xiangwen/consumerProtectionList")
    fun getConsumerProtectionList(@Query("typeId") typeId: String?, @Query("page") page: String?, @Query("timeRange") timeRange: String?,
                                  @Query("keyword") keyword: String?, @Query("oauth_token") token: String?): Observable<XiangWenHomeBean>

    /** 记者行动（投诉简报），每页 pageSize 条 */
    @GET("xiangwen/reporterActions")
    fun getReporterActions(@Query("pageSize") pageSize: String?, @Query("page") page: String?, @Query("oauth_token") token: String?): Observable<ReporterActionBean>
}
