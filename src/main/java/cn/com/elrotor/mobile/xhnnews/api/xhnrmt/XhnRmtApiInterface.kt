package cn.com.elrotor.mobile.xhnnews.api.xhnrmt

import cn.com.elrotor.mobile.xhnnews.column.bean.ChannelChildListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news module's requests to the XhnRmt host: the newspapers and a channel's sub-channels.
 */
interface XhnRmtApiInterface {
    @GET("news/getNewsPaper")
    fun getNewsPaper(@Query("channel_id") channelId: String?): Observable<NewsPaperBean>

    @GET("news/getChannelChildList")
    fun getChannelChildList(@Query("channel_id") channelId: String?, @Query("classid") parentId: String?): Observable<ChannelChildListBean>
}
