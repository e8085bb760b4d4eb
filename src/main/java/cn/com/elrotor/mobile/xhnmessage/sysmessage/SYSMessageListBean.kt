/*
 * Response body for one page of system messages; data is the list itself, with no wrapping object,
 * and is null when absent.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 一页系统消息（官方消息）；createTime 为毫秒
 */
class SYSMessageListBean : VocBaseResponse() {
    var data: List<Item>? = null

    /**
     * Open so that TougaoListBean.Item can add a read status on top of these fields.
     */
    open class Item {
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
        var createTime: Long = 0
    }
}
