/*
 * Drives the app's AI screens through AppDriver and checks what a reader sees and which requests
 * reach driver.server. The tests cover the article summary, the assistant's answers, the broadcast
 * player and its tabs, and the assistant's history drawer, both logged in and not. Screen text
 * comes from driver.texts().
 */
package com.evnedor.xsn

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.loginutil.activity.LoginActivity
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.xhnnews.aibroadcast.AiBroadcastActivity
import cn.com.elrotor.mobile.xhnnews.aichat.AiChatActivity
import cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailComposeActivity
import cn.com.elrotor.speech.mp3player.Mp3Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The AI features: the article summary (streamed), the AI assistant chat (streamed), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiTest {
    /**
     * As a JUnit rule, AppDriver's after() runs after each test: it closes the started activities,
     * stops the server and resets the database helper.
     */
    @get:Rule
    val driver = AppDriver()

    /** The broadcast player outlives the test (a singleton): free it. */
    @After
    fun releasePlayer() = Mp3Player.OrCreateInstance.release()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Opens article [id] as NewsService.startNewsDetailActivity does, and waits for its title. */
    private fun openArticle(id: String, title: String) = driver.start(
        NewsDetailComposeActivity.createIntent(app, NewsDetailComposeActivity.LaunchParams(newsId = id, classId = "12"))
    ).waitFor { title in driver.texts() }

    /** Types [text] into the first Compose text field, as the keyboard does. */
    private fun type(text: String) {
        // Walks the semantics tree depth-first; the first node with a SetText action gets the
        // whole text, and returning true stops the search.
        fun node(n: SemanticsNode): Boolean {
            n.config.getOrNull(SemanticsActions.SetText)?.action?.let { it(AnnotatedString(text)); return true }
            return n.children.any(::node)
        }
        // A Compose host searches its semantics from the unmerged root; any other ViewGroup tries
        // its children in order.
        fun view(v: View): Boolean = (v is ViewRootForTest && node(v.semanticsOwner.unmergedRootSemanticsNode)) ||
            (v is ViewGroup && (0 until v.childCount).any { view(v.getChildAt(it)) })
        // windows() lists the activity's window first, so a field there wins over one in a dialog;
        // with no field anywhere, this throws.
        check(driver.windows().any(::view)) { "no text field" }
        // Lets the new text be composed before the next step reads or taps the screen.
        driver.idle()
    }

    // --- AI summary of an article ---

    @Test
    fun theSummaryStreamsInFromTheArticlesFirstSentences() {
        // Waits until the headline shows as one text, so the page has loaded before the summary is
        // asked for.
        openArticle("10001", "长沙湘江新区举办科技创新成果发布会")
        // Expected as one whole text; texts() holds each text separately, so a partly streamed
        // summary doesn't match.
        val summary = "12月13日，长沙湘江新区举办科技创新成果发布会，集中发布了二十项科技创新成果。" +
            "这些成果涵盖智能制造、新材料和生物医药等领域，其中多项技术达到国内领先水平。" +
            "新区负责人表示，将继续加大对创新主体的支持力度。"
        // Tapping the ▼ label expands the summary; waiting stops once the full summary shows or
        // waitFor gives up.
        driver.tap("AI摘要 ▼").waitFor { summary in driver.texts() }
        assertTrue(driver.texts().toString(), summary in driver.texts())
        assertTrue(driver.texts().contains("以上内容由AI生成，仅供参考"))
        assertEquals(1, driver.server.requests.count { it == "api/app/v1/ai/summary" })
        // collapsing and expanding again keeps the summary without asking again
        driver.tap("AI摘要 ▲").tap("AI摘要 ▼")
        assertTrue(summary in driver.texts())
        assertEquals(1, driver.server.requests.count { it == "api/app/v1/ai/summary" })
    }

    @Test
    fun aSummaryThatNeverArrivesShowsTheRetry() {
        // an article the AI service holds no text of: the stream closes empty
        openArticle("10002", "冬日岳麓山：红叶与初雪相映成趣")
        // Blanks html in the server's copy of article 10002 after the page has opened, so only the
        // later summary request sees the change; first throws if no entry has that ID.
        driver.server.data["news_detail"]!!.asJsonArray.map { it.asJsonObject }.first { it.get("ID").asString == "10002" }
            .addProperty("html", "")
        driver.tap("AI摘要 ▼").waitFor { "摘要生成失败，点击重试" in driver.texts() }
        assertTrue(driver.texts().toString(), "摘要生成失败，点击重试" in driver.texts())
    }

    // --- AI assistant chat ---

    @Test
    fun aQuestionIsAnsweredInStreamedPiecesWithTheNewsFound() {
        // NewsService.dispose() with agent.status "1" and a logged-in user
        driver.start(Intent(app, AiChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        type("长沙地铁什么时候开通")
        // The answer is one text holding the headline among other lines, so it is matched by
        // containment.
        driver.tap("发送").waitFor { driver.texts().any { "长沙地铁6号线东延段开通运营" in it } }
        val texts = driver.texts()
        assertTrue(texts.toString(), "长沙地铁什么时候开通" in texts)
        // The answer opens with the found-news line, with the headline as its first bullet.
        assertTrue(texts.toString(), texts.any { it.startsWith("为您找到以下相关新闻：\n· 长沙地铁6号线东延段开通运营") })
        assertTrue(driver.server.requests.contains("api/app/v1/ai/chat"))
    }

    /** The home bar's AI问答 goes through NewsService.dispose: a reader not logged in is asked to log in. */
    @Test
    fun theBarsAssistantAsksAReaderNotLoggedInToLogIn() {
        // From the launcher: accepts the agreement, moves the splash past its task, swipes two
        // pages, taps 立即体验 and lets three seconds pass.
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.waitFor { AppConfigInstance.appConfigData != null }.tap("AI问答")
        // idle() opens the activities the app started, so the login prompt becomes the current
        // activity.
        assertTrue(driver.activity.toString(), driver.activity is LoginActivity)
    }

    @Test
    fun aQuestionWithNoMatchingNewsIsAnsweredSo() {
        driver.start(Intent(app, AiChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        type("？？")
        // Waits for any answer starting with 抱歉, then checks its full wording, which quotes the
        // question.
        driver.tap("发送").waitFor { driver.texts().any { it.startsWith("抱歉") } }
        assertTrue(driver.texts().toString(), "抱歉，暂未找到与“？？”相关的新闻。" in driver.texts())
    }

    // --- AI broadcast audio ---

    @Test
    fun theBroadcastsAudioIsPlayedFromItsAddress() {
        // NewsService.startAIBroadcastActivity(0, 1, false): opens the morning broadcast and plays it
        driver.start(Intent(app, AiBroadcastActivity::class.java).putExtra("pageIndex", 0).putExtra("play", 1)
            .putExtra("isShowDatePicker", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .waitFor { "暂停" in driver.texts() }
        // the issue's own audio plays: its button offers 暂停
        assertTrue(driver.server.requests.toString(), "audio/broadcast/morning-2026-12-15.m4a" in driver.server.requests)
        assertTrue(driver.texts().toString(), "早安湖南 | 12月15日" in driver.texts() && "暂停" in driver.texts())
        // A null latest toast means no toast was shown while the page loaded and played.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTwentyFourHourTabListsItsOwnIssueWithoutPlaying() {
        // With play set to 0 and no isShowDatePicker extra, the page opens on its first tab
        // without playing.
        driver.start(Intent(app, AiBroadcastActivity::class.java).putExtra("pageIndex", 0).putExtra("play", 0)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).waitFor { "早安湖南 | 12月15日" in driver.texts() }
        assertTrue(driver.texts().toString(), "1. 湖南省两会胜利闭幕" in driver.texts())
        // In the 24小时热点 tab the same headline is item 3, so waiting for that text shows the tab
        // loaded its own issue.
        driver.tap("24小时热点").waitFor { "3. 湖南省两会胜利闭幕" in driver.texts() }
        val texts = driver.texts()
        assertTrue(texts.toString(), "1. 长沙地铁6号线东延段开通运营" in texts && "2. 湘江北去：一组图片看新时代的橘子洲" in texts)
        // 播放 shows and the morning title is gone, so this tab's issue is not playing.
        assertTrue(texts.toString(), "播放" in texts && "早安湖南 | 12月15日" !in texts)
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { "ai/getBroadcast?type=hot24" in it })
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    // --- AI assistant history ---

    @Test
    fun theHistoryDrawerListsTheReadersQuestionsAndBringsOneBack() {
        // Starts from the launcher and logs in through the login screen, so the history drawer
        // shows that user's questions.
        driver.start().logIn()
        driver.start(Intent(app, AiChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.tap("历史记录").waitFor { "湘江新区有哪些科技创新成果" in driver.texts() }
        val texts = driver.texts()
        // newest first: the reader's three questions
        assertTrue(texts.toString(), texts.indexOf("岳麓山下雪了吗") in 0 until texts.indexOf("湘江新区有哪些科技创新成果"))
        assertTrue(texts.toString(), texts.indexOf("湘江新区有哪些科技创新成果") < texts.indexOf("今天长沙天气怎么样"))
        // Tapping an old question brings back its answer; wait lets one second of looper time
        // pass.
        driver.tap("湘江新区有哪些科技创新成果").wait(1000)
        assertTrue(driver.texts().toString(), "为您找到以下相关新闻：\n· 长沙湘江新区举办科技创新成果发布会" in driver.texts())
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { "ai/chatHistory" in it && "page=0" in it })
    }

    @Test
    fun aReaderNotLoggedInIsAskedToLogInForTheHistory() {
        driver.start(Intent(app, AiChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.tap("历史记录").waitFor { "请先登录" in driver.texts() }
        assertTrue(driver.texts().toString(), "请先登录" in driver.texts() && "岳麓山下雪了吗" !in driver.texts())
    }
}
