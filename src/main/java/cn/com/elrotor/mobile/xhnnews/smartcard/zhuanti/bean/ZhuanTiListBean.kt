/*
 * Response types for the topic list and for a topic's detail page. MyFocusedZhuanTiModel turns
 * each ZhuanTiItem into a row view model. ZhuanTiDetailBean groups a topic's articles under named
 * tags.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.google.gson.annotations.SerializedName

/**
 * 专题列表（全部专题 / 我关注的专题）：isFocus 为 1 表示已关注
 */
class ZhuanTiListBean : VocBaseResponse() {
    var data: List<ZhuanTiItem>? = null

    class ZhuanTiItem {
        var id: String? = null
        var title: String? = null
        var pic: String? = null
        var summary: String? = null
        var publishTime: String? = null
        /**
         * Only 1 counts as followed, and ZhuanTiFocusItemViewModel takes its starting state from
         * it. The value stays 0 when the field is absent, because the class is built through its
         * no-argument constructor.
         */
        var isFocus: Int = 0
    }
}

/**
 * 专题详情：按标签分组的稿件
 */
class ZhuanTiDetailBean : VocBaseResponse() {
    var data: ZhuanTiDetail? = null

    class ZhuanTiDetail {
        var id: String? = null
        var title: String? = null
        var pic: String? = null
        var summary: String? = null
        var publishTime: String? = null
        var tags: List<Tag>? = null
    }

    class Tag {
        var name: String? = null
        var news: List<News>? = null
    }

    class News {
        var tid: String? = null
        var title: String? = null
        var pic: String? = null
        /**
         * The server sends these two keys capitalised, so they carry explicit names; the other
         * fields match by their Kotlin names.
         */
        @SerializedName("ClassID")
        var classId: String? = null
        @SerializedName("PublishTime")
        var publishTime: String? = null
    }
}
