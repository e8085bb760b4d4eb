/*
 * Message-centre entry points for other modules; needLogin is passed as a string. Several openers
 * come in pairs, with and without needLogin. A companion writes one SharedPreferences flag.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context
import android.widget.TextView
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

/**
 * 消息中心模块对其他模块提供的服务：打开各类消息列表，显示未读数
 */
interface IMessageService {
    //圈子互动支持列表
    fun openMySupportList(needLogin: String)

    fun openMySupportList()

    //在 name、textView 上显示未读消息数
    fun configure(context: Context?, name: TextView?, textView: TextView?)

    //投稿列表
    fun openTougaoList(title: String, messageTypeId: String, needLogin: String)

    //评论回复列表
    fun openCommentReplyList(needLogin: String)

    fun openCommentReplyList()

    //系统消息列表
    fun openSysMessageList(needLogin: String)

    //消息中心（消息类型列表）
    fun openMessageTypeList()

    //按消息类型打开对应页面，返回是否已处理
    fun handleMessage(messageTypeId: String?, targetId: String?, title: String?, needLogin: String?, isSimple: Boolean): Boolean

    companion object {
        //通知权限提示是否已关闭，存于 SharedPreferences 的键
        const val messageKey = "message_notification_tip_closed"

        //把 message 存于 messageKey 下（今日辣评列表读它作通知权限提示是否已关闭）
        fun sendMessage(message: String) {
            // The value is stored as a string, so whoever reads it must compare against the same
            // text.
            SharedPreferencesTools.putString(messageKey, message)
        }
    }
}
