package cn.com.elrotor.mobile.xhnmessage.api

import cn.com.elrotor.mobile.xhnmessage.mycomment.CommentReplyListBean
import cn.com.elrotor.mobile.xhnmessage.mysupportlist.MySupportListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 评论互动消息（XhnRmtApi）：按设备签名（XhnapiApi.getRequestParams("comment")）取回复我的、赞过我的
 */
interface XhnapiInterface {
    /** 回复我的评论 */
    @GET("comment/getReplyList")
    fun getCommentReplyList(
        @Query("appid") appId: String?,
        @Query("page") page: String?,
        @Query("deviceid") deviceId: String?,
        @Query("time") time: String?,
        @Query("hash") hash: String?
    ): Observable<CommentReplyListBean>

    /** 赞了我的评论 */
    @GET("comment/getSupportList")
    fun getMySupportList(
        @Query("appid") appId: String?,
        @Query("page") page: String?,
        @Query("deviceid") deviceId: String?,
        @Query("time") time: String?,
        @Query("hash") hash: String?
    ): Observable<MySupportListBean>
}
