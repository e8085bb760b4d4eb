/*
 * Implements the message service interface, so other modules can open the message screens and
 * route a message by its type without depending on this module's activities. Every open method
 * follows one pattern: it takes the application instance, builds an intent for one list activity,
 * optionally adds string extras, adds FLAG_ACTIVITY_NEW_TASK and starts it. handleMessage is the
 * single dispatcher: it maps a message type id onto one of these open methods, or onto the other
 * service for type 3, and reports whether the message was handled.
 */
package cn.com.elrotor.mobile.xhnmessage

import android.content.Context
import android.content.Intent
import android.widget.TextView

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.services.IMessageService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnmessage.config.MessageConfig
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeActivity
import cn.com.elrotor.mobile.xhnmessage.mycomment.CommentReplyListActivity
import cn.com.elrotor.mobile.xhnmessage.mysupportlist.MySupportListActivity
import cn.com.elrotor.mobile.xhnmessage.sysmessage.SYSMessageListActivity
import cn.com.elrotor.mobile.xhnmessage.tougao.TougaoListActivity

import com.google.auto.service.AutoService

import kotlin.text.equals

import org.jetbrains.anko.intentFor

/**
 * AutoService generates the ServiceLoader provider entry for IMessageService, which is how this
 * implementation is found at runtime.
 */
@AutoService(value = [IMessageService::class])
class MessageService: IMessageService {
    /**
     * 我的支持列表
     */
    override fun openMySupportList(needLogin: String) {
        // The !! throws if the application instance is not yet set; apply makes the application
        // the receiver, so intentFor and startActivity use the application context.
        ComposeBaseApplication.instance!!.apply {
        // The value is passed to the activity as a string extra under the key "needLogin".
        val intent = intentFor<MySupportListActivity>(
            "needLogin" to needLogin
        )
        // Android requires this flag when an activity is started from a context that is not an
        // Activity, which is the case for the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }}
    /**
     * This overload sets no needLogin extra, so the activity sees that extra as absent rather than
     * as an empty string.
     */
    override fun openMySupportList() {
        ComposeBaseApplication.instance!!.apply {
            startActivity(Intent(this, MySupportListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }}

    /**
     * 配置
     */
     override fun configure(
        context: Context?,
        name: TextView?,
        textView: TextView?
    ) {
        // All configuration work is delegated to MessageConfig, with the nullable arguments passed
        // through unchanged.
        MessageConfig.configure(
            context,
            name,
            textView
        )
    }

    /**
     * 投稿列表
     */
    override fun openTougaoList(title: String, messageTypeId: String, needLogin: String) {
        ComposeBaseApplication.instance!!.apply {
            // All three values arrive non-null; handleMessage turns nulls into empty strings
            // before it calls this.
            val intent = intentFor<TougaoListActivity>(
                "title" to title,
                "messageTypeId" to messageTypeId,
                "needLogin" to needLogin
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * 评论回复列表
     */
    override fun openCommentReplyList(needLogin: String) {
        ComposeBaseApplication.instance!!.apply {
            val intent = intentFor<CommentReplyListActivity>(
                "needLogin" to needLogin
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
    /**
     * 评论回复列表
     */
    override fun openCommentReplyList() {
        ComposeBaseApplication.instance!!.apply {
            startActivity(Intent(this, CommentReplyListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * 系统消息列表
     */
    override fun openSysMessageList(needLogin: String) {
        ComposeBaseApplication.instance!!.apply {
            val intent = intentFor<SYSMessageListActivity>(
                "needLogin" to needLogin
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * 消息列表
     */
    override fun openMessageTypeList() {
        ComposeBaseApplication.instance!!.apply {
            // No extras are added; the type list is opened without any login flag.
            val intent = intentFor<MessageTypeActivity>(
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    /**
     * Service通过id已经判断了，不用在业务模块里面去判断是否哪种类型
     */
    override fun handleMessage(messageTypeId: String?, targetId: String?, title: String?, needLogin: String?, isSimple: Boolean): Boolean {
        // Only the simple type-3 branch can change this; every other branch reports true whether
        // or not the screen opens.
        var handled = true
        // The ids are compared case-insensitively, and a null id matches none of them. For
        // example, "4" or null falls through to the submissions list, with null passed on as "".
        when {
            "3".equals(messageTypeId, true) -> {
                if (isSimple) {
                    // Here the result comes from the other service's openReplyList; the !! throws
                    // if that service was not loaded.
                    handled = SPIInstance.xiangWenService!!.openReplyList(targetId, needLogin)//跳往回复列表
                } else {
                    SPIInstance.xiangWenService!!.openMessageList(needLogin)//消息列表
                }
            }
            "1".equals(messageTypeId, true) -> {
                // The null needLogin becomes "", which selects the overload that always sets the
                // extra.
                openMySupportList(needLogin ?: "")//跳往圈子互动支持列表
            }
            "2".equals(messageTypeId, true) -> {
                openCommentReplyList(needLogin ?: "")//跳往回复我的
            }
            "5".equals(messageTypeId, true) -> {
                openSysMessageList(needLogin ?: "")//官方消息(系统消息)
            }
            else -> {
                openTougaoList(title ?: "", messageTypeId ?: "", needLogin ?: "")//投稿类型消息
            }
        }
        return handled
    }
}
