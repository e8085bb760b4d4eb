/*
 * Response body for one page of likes; data stays null when absent, and list defaults to empty.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 一页“赞了我的”：谁（nickname）赞了我的哪条评论（content），supportTime 为秒
 */
class MySupportListBean : VocBaseResponse() {
    var data: Data? = null

    class Data {
        var list: List<Item> = emptyList()
    }

    class Item {
        var nickname: String? = null
        var content: String? = null
        var thisReplyContent: String? = null
        var replyContent: String? = null
        var title: String? = null
        var subTitle: String? = null
        /**
         * A string, unlike supportTime, which is numeric.
         */
        var time: String? = null
        var supportTime: Long = 0
        /**
         * The share* fields feed the share action described on SupportViewModel.
         */
        var shareTitle: String? = null
        var shareUrl: String? = null
        var shareImage: String? = null
    }
}
