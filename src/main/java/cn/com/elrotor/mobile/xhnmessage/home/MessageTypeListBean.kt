/*
 * Response body for the message center: the per-type summaries and the unread total, with data
 * left null when absent.
 */
package cn.com.elrotor.mobile.xhnmessage.home

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 消息类型列表：每类（1 圈子互动支持 2 回复我的 3 投诉 4 投稿 5 官方消息）的最新一条与未读数，及未读总数
 */
class MessageTypeListBean : VocBaseResponse() {
    var data: Data? = null

    class Data {
        /** 各类未读数之和 */
        var unreadTotal: Int = 0
        var list: List<MessageType> = emptyList()
    }

    class MessageType {
        var messageTypeId: String = ""
        var messageTypeName: String = ""
        var icon: String? = null
        /** 最新一条消息的摘要与时间（秒） */
        var lastMessage: String? = null
        /**
         * 0 stands for no message; MessageTypeActivity then leaves the time blank.
         */
        var lastTime: Long = 0
        var unreadCount: Int = 0
        /** "1"：需登录才能查看 */
        var needLogin: String = "0"
    }
}
