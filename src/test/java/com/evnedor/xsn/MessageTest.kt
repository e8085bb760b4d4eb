package com.evnedor.xsn

import android.widget.EditText
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.IMessageService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeActivity
import cn.com.elrotor.mobile.xhnmessage.mycomment.CommentReplyListActivity
import cn.com.elrotor.mobile.xhnmessage.sysmessage.SYSMessageListActivity
import cn.com.elrotor.mobile.xhnmessage.tougao.TougaoListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message centre, against the stand-in's stubs/server/data/messages.json. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    @get:Rule
    val driver = AppDriver()

    /** The message service as the personal centre gets it. */
    private val messageService get() = VocServiceLoader.load(IMessageService::class.java)

    /** Logs in as 湘江边的读者 (uid 10001) through the login screen. */
    private fun logIn() {
        driver.start().logIn()
    }

    @Test
    fun theMessageCentreOpensTheUsersSubmissions() {
        logIn()
        messageService.openMessageTypeList()
        driver.idle()
        driver.waitFor(30_000) { driver.activity is MessageTypeActivity && driver.texts().contains("我的投稿") }
        var texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("官方消息", "我的投稿", "回复我的", "赞了我的")))
        // the newest submission message is the type's summary
        assertTrue(texts.toString(), texts.contains("您的投稿《橘子洲头看烟花》正在审核"))
        // 湘问消息, the last row: the official reply that 湘问 → 我的消息 shows unread
        driver.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(cn.com.elrotor.mobile.xhnmessage.R.id.recyclerView).scrollToPosition(4)
        driver.idle()
        assertTrue(driver.texts().toString(), driver.texts().contains("岳麓区住建局回复了您的投诉"))

        driver.tap("我的投稿")
        driver.waitFor(30_000) { driver.activity is TougaoListActivity && driver.texts().contains("您的投稿《湘江夜景》已被采用") }
        assertTrue(driver.activity is TougaoListActivity)
        texts = driver.texts()
        assertTrue(texts.contains("您的投稿《橘子洲头看烟花》正在审核"))
        // 李明's submission is not 10001's
        assertFalse(texts.contains("您的投稿《岳麓山秋色》已被采用"))
        assertTrue(driver.server.requests.any { it.contains("message/getMessageList") && it.contains("message_type_id=4") })
    }

    @Test
    fun systemMessagesAreShownNewestFirstWithoutALogin() {
        driver.start()
        messageService.handleMessage("5", null, "官方消息", "0", false)
        driver.idle()
        driver.waitFor(30_000) { driver.activity is SYSMessageListActivity && driver.texts().contains("关于系统维护的公告") }
        val titles = driver.texts().filter { it in listOf("关于系统维护的公告", "“我为家乡代言”征文活动开始啦", "新湖南客户端全新改版上线") }
        assertEquals(listOf("关于系统维护的公告", "“我为家乡代言”征文活动开始啦", "新湖南客户端全新改版上线"), titles)
        assertTrue(driver.server.requests.any { it.contains("message/getMessageList") && it.contains("message_type_id=5") })
    }

    @Test
    fun repliesShowWhoRepliedToWhichOfMyComments() {
        driver.start()
        messageService.handleMessage("2", null, "回复我的", "0", false)
        driver.idle()
        driver.waitFor(30_000) { driver.activity is CommentReplyListActivity && driver.texts().any { it.startsWith("麓山居士：") } }
        val texts = driver.texts()
        assertTrue(texts.contains("麓山居士：说得对，成果转化最关键。"))
        assertTrue(texts.contains("为家乡的科技进步点赞！"))
        // the request is signed for this device
        assertTrue(driver.server.requests.any { it.contains("comment/getReplyList") && it.contains("hash=") })
    }

    /** 全部已读 reads the 湘问消息 too: no row keeps an unread count. */
    @Test
    fun readingAllClearsTheXiangwenMessagesToo() {
        logIn()
        messageService.openMessageTypeList()
        driver.idle()
        val list = driver.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(cn.com.elrotor.mobile.xhnmessage.R.id.recyclerView)
        fun unread() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<android.view.View>(cn.com.elrotor.mobile.xhnmessage.R.id.unreadCount).visibility == android.view.View.VISIBLE }
        driver.waitFor(30_000) { driver.texts().contains("湘问消息") || list.childCount == 5 }
        list.scrollToPosition(4)
        driver.idle()
        // the official reply and 热心市民's comment
        assertTrue(unread().any { r -> r.findViewById<android.widget.TextView>(cn.com.elrotor.mobile.xhnmessage.R.id.typeName).text == "湘问消息" })
        driver.tap("全部已读")
        driver.waitFor(30_000) { unread().isEmpty() }
        assertTrue(unread().isEmpty())
    }

    /** A logged-out reader's 我的投稿 asks for a login, and the empty answer doesn't replace the prompt. */
    @Test
    fun submissionsAskALoggedOutReaderToLogIn() {
        driver.start()
        messageService.handleMessage("4", null, "我的投稿", "1", false)
        driver.idle()
        driver.waitFor(30_000) { driver.server.requests.any { it.contains("message/getMessageList") } }
        driver.wait(1000)
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("登录后查看") })
        assertFalse(driver.texts().contains("暂无内容"))
    }

    @Test
    fun leavingTheSubmissionsMarksThemRead() {
        logIn()
        messageService.openMessageTypeList()
        driver.idle()
        // 10001 has two unread submissions and three unread system messages
        driver.waitFor(30_000) { driver.activity is MessageTypeActivity && driver.texts().containsAll(listOf("2", "3")) }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("2", "3")))
        driver.tap("我的投稿")
        driver.waitFor(30_000) { driver.activity is TougaoListActivity && driver.texts().contains("您的投稿《湘江夜景》已被采用") }
        // the title bar's back arrow (driver.back() goes through Robolectric's Activity.onBackPressed, which
        // marks the activity finished without calling the finish() that the list overrides)
        driver.activity.findViewById<android.view.View>(cn.com.elrotor.mobile.xhnmessage.R.id.backButton).performClick()
        driver.idle()
        driver.waitFor(30_000) { driver.server.requests.any { it.contains("message/updateMessageStatus") } }
        assertTrue(driver.server.requests.any { it.contains("message/updateMessageStatus") })
        // back on the message centre: the submissions' count is gone, the system messages' stays
        driver.home()
        driver.waitFor(30_000) { !driver.texts().contains("2") }
        assertTrue(driver.activity is MessageTypeActivity)
        assertFalse(driver.texts().toString(), driver.texts().contains("2"))
        assertTrue(driver.texts().contains("3"))
    }
}
