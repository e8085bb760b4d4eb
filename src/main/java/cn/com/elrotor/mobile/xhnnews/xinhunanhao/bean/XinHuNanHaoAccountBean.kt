/*
 * Gson-mapped account data. The list response and the single-account response both extend
 * VocBaseResponse and carry it in data.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 新湖南号账号：isFocus 为 1 表示当前用户已关注；主页里 news 是账号发布的稿件
 */
class XinHuNanHaoAccount {
    var id: String? = null
    var name: String? = null
    var avatar: String? = null
    var intro: String? = null
    /**
     * fans and isFocus stay 0 when the JSON omits them.
     */
    var fans: Int = 0
    var isFocus: Int = 0
    var news: List<News>? = null

    class News {
        var tid: String? = null
        var title: String? = null
        /**
         * ClassID and PublishTime keep the server's capitalised keys; the other fields match JSON
         * keys spelled as written.
         */
        @SerializedName("ClassID")
        var classId: String? = null
        @SerializedName("PublishTime")
        var publishTime: String? = null
    }
}

class XinHuNanHaoAccountListBean : VocBaseResponse() {
    var data: List<XinHuNanHaoAccount>? = null
}

class XinHuNanHaoAccountBean : VocBaseResponse() {
    var data: XinHuNanHaoAccount? = null
}
