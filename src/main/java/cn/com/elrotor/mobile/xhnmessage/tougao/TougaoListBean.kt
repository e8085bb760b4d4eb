package cn.com.elrotor.mobile.xhnmessage.tougao

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 一页某一类型的消息（投稿等）；status "0" 未读 "1" 已读，createTime 为毫秒
 */
class TougaoListBean : VocBaseResponse() {
    var data: List<Item>? = null

    class Item {
        var messageId: Int = 0
        var messageTypeId: Int = 0
        var tagTypeId: String? = null
        var messageTypeName: String? = null
        var title: String? = null
        var messageContent: String? = null
        var messagePic: String? = null
        var jumpUrl: String? = null
        var appParam: String? = null
        var flag: String? = null
        var status: String = "0"
        var createTime: Long = 0
    }
}
