/*
 * Response body for one page of messages of a single type, reusing the system message fields.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.xhnmessage.sysmessage.SYSMessageListBean

/**
 * 一页某一类型的消息（投稿等）；status "0" 未读 "1" 已读，createTime 为毫秒
 */
class TougaoListBean : VocBaseResponse() {
    var data: List<Item>? = null

    /** 系统消息的各项及已读状态 */
    class Item : SYSMessageListBean.Item() {
        /**
         * Starts as "0", unread, until a value is assigned.
         */
        var status: String = "0"
    }
}
