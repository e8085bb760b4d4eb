/*
 * Response body for one page of replies; data stays null when absent, and list defaults to empty.
 */
package cn.com.elrotor.mobile.xhnmessage.mycomment

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 一页“回复我的”：别人（nickname）对我的评论（originReplyContent）的回复（content），
 * replyContent 为我的评论被回复时的原文（可带“昵称：”前缀），时间为秒
 */
class CommentReplyListBean : VocBaseResponse() {
    /**
     * Null when the response has no data, so it must be checked before list is read.
     */
    var data: Data? = null

    class Data {
        var list: List<Item> = emptyList()
    }

    class Item {
        var nickname: String? = null
        var content: String? = null
        var replyContent: String? = null
        var originReplyContent: String? = null
        var title: String? = null
        var subTitle: String? = null
        var time: Long = 0
        var replyTime: Long = 0
        var replyShowState: String? = null
    }
}
