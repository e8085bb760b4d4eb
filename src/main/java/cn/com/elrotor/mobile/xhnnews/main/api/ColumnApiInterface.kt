/*
 * Declares a Retrofit suspend call that fetches the column list for an app id. It returns a
 * NetworkResponse wrapping ColumnListBean, whose data carries the category names and the channel
 * rows.
 */
package cn.com.elrotor.mobile.xhnnews.main.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 频道（栏目）接口（host: XhnRmtApi）
 */
interface ColumnApiInterface {
    /** 全部可订阅的频道及其分类 */
    @GET("news/getColumnList")
    suspend fun getColumnList(@Query("appid") appid: String?): NetworkResponse<ColumnListBean>
}

class ColumnListBean : VocBaseResponse() {
    var data: ColumnListData? = null

    class ColumnListData {
        /** 频道分类（订阅页按此分组） */
        var categories: List<String>? = null
        var columns: List<Dingyue_list_xhn>? = null
    }
}
