package cn.com.elrotor.mobile.xhnmessage.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListBean
import cn.com.elrotor.mobile.xhnmessage.sysmessage.SYSMessageListBean
import cn.com.elrotor.mobile.xhnmessage.tougao.TougaoListBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 消息中心（TuiGuangApi）：消息类型及未读数、各类型的消息列表、已读状态
 */
interface MessageApiInterface {
    /** 消息类型列表，每类带最新一条与未读数 */
    @GET("message/getMessageTypeList")
    fun getMessageTypeList(
        @Query("version") version: String?,
        @Query("appid") appId: String?,
        @Query("oauth_token") token: String?
    ): Observable<MessageTypeListBean>

    /** 某一类型的消息列表（投稿等） */
    @GET("message/getMessageList")
    fun getMessageList(
        @Query("version") version: String?,
        @Query("appid") appId: String?,
        @Query("oauth_token") token: String?,
        @Query("message_type_id") messageTypeId: String?,
        @Query("page") page: Int
    ): Observable<TougaoListBean>

    /** 系统消息（官方消息）列表，messageTypeId 为 "5" */
    @GET("message/getMessageList")
    fun getSysMessageList(
        @Query("version") version: String?,
        @Query("appid") appId: String?,
        @Query("oauth_token") token: String?,
        @Query("message_type_id") messageTypeId: String?,
        @Query("page") page: Int
    ): Observable<SYSMessageListBean>

    /** 修改已读状态；status_mode 1=一键已读 2=某一类型一键已读 3=某一条已读 */
    @FormUrlEncoded
    @POST("message/updateMessageStatus")
    fun updateMessageStatus(
        @Field("version") version: String?,
        @Field("appid") appId: String?,
        @Field("oauth_token") token: String?,
        @Field("status_mode") statusMode: String?,
        @Field("message_type_id") typeId: String?,
        @Field("message_id") messageId: String?,
        @Field("user_id") userId: String?
    ): Observable<VocBaseResponse>
}
