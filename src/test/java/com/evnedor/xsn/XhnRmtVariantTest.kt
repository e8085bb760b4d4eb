/*
 * Drives the app under Robolectric in the XhnRmt variant and checks, screen by screen, what the
 * user sees and which requests reach the test server. Every test goes through the shared AppDriver
 * rule. It starts the app or a given activity, taps by visible text and waits on a condition. It
 * then asserts on the shown texts, on the current activity and its intent extras, or on the
 * request paths recorded by driver.server. Most tests reach the main page through mainPage, whose
 * consent, splash, swipe and guide steps must run in that order. The leader and topic tests
 * instead start their activity directly with intents they build themselves.
 */
package com.evnedor.xsn

import cn.com.elrotor.loginutil.R
import cn.com.elrotor.loginutil.onekeylogin.MessageActivity
import cn.com.elrotor.loginutil.setting.NewSettingActivity
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.LeaderFragmentActivity
import cn.com.elrotor.mobile.xhnnews.xiangzheng.LeaderDetailActivity
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiActivity
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import cn.com.elrotor.mobile.xhnmedia.video.ShortVideoDetailActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.submit.ReporterQuestionSubmitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.smsCodes

/** The XhnRmt variant (README: -Dvariant=xhnrmt, appid 9, isXhnRmt, isReporterEnabled); runs only in that variant. */
@RunWith(RobolectricTestRunner::class)
class XhnRmtVariantTest {
    @get:Rule
    val driver = AppDriver()

    /**
     * Accepts the consent dialog, skips the splash, swipes twice and taps 立即体验, then waits three
     * seconds so the main page is up before the caller taps its tabs.
     */
    private fun mainPage(): AppDriver = driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)

    @Test
    fun theMediaTabIsTheMediaHomeWithItsAudioChannels() {
        driver.start().tap("同意").home()
        // Unlike mainPage, this test waits here for the app config's short video nav list before
        // leaving the splash, so the media tab is only checked once that list is loaded.
        driver.waitFor { AppConfigInstance.instance.getShortVideoNavList() != null }
        driver.skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        // The condition idles the looper before reading the texts, so the audio channel response
        // has been rendered by the time the assert below runs.
        driver.tap("视听").tap("音频").waitFor { driver.idle().texts().contains("湖南新闻联播") }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("目击者", "共12期", "湘音夜读")))
        // Recorded requests are paths with their query, so the channel list call is matched by
        // prefix whatever parameters it carries.
        assertTrue(driver.server.requests.any { it.startsWith("audio/getChannelList") })
    }

    @Test
    fun aVideoInTheListOpensTheVerticalShortVideoDetail() {
        mainPage().tap("要闻").waitFor { driver.idle().texts().contains("岳麓山红叶正当时，游客络绎不绝") }
        driver.tap("岳麓山红叶正当时，游客络绎不绝").waitFor { driver.activity is ShortVideoDetailActivity }
        // The detail request must carry id=8103, which ties the opened screen to the tapped list
        // item rather than to any video.
        assertTrue(driver.server.requests.any { it.startsWith("benshipin/getNewsDetail") && it.contains("id=8103") })
    }

    @Test
    fun anArticleShowsItsReporterWhomTheReaderCanAsk() {
        mainPage().logIn().waitFor { driver.idle().texts().contains("长沙地铁6号线东延段开通运营") }
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.idle().texts().contains("记者 李明") }
        driver.tap("向TA提问").waitFor { driver.activity is ReporterQuestionSubmitActivity }
        // The question form takes its reporter and article from intent extras, so these asserts
        // show that the button passed the article's own ids.
        assertEquals("r11", driver.activity.intent.getStringExtra("reporterId"))
        assertEquals("n1001", driver.activity.intent.getStringExtra("newsId"))
    }

    /** An article favourited (kept by the server) is listed in 我的收藏, and leaves it when unfavourited. */
    @Test
    fun aFavouritedArticleIsListedInMyCollectionTillUnfavourited() {
        // The loop runs the same steps twice, favouriting and then unfavouriting. The second pass
        // depends on the first having left the article favourited.
        val title = "长沙地铁6号线东延段开通运营"
        mainPage().logIn()
        for (favour in listOf("收藏", "取消收藏")) {
            driver.waitFor { driver.idle().texts().contains(title) }.tap(title).waitFor { driver.idle().texts().contains("记者 李明") }
            // Waits until the local favourites store is non-empty after 收藏 and empty after 取消收藏,
            // so 我的收藏 is only opened once the change is stored.
            driver.tap("分享").tap(favour).waitFor { ShoucangUtil.getAll(null).isNotEmpty() == (favour == "收藏") }
            // Stops on either the title or the empty-list text, so both outcomes end the wait and
            // the assert below decides between them.
            driver.back().tap("我的").tap("我的收藏").waitFor { driver.idle().texts().any { it == title || it == "暂无内容" } }
            assertEquals(driver.texts().toString(), favour == "收藏", title in driver.texts())
            // Going back to 首页 puts the next pass on the list where the article is tapped.
            driver.back().tap("首页")
        }
    }

    @Test
    fun theSettingsPagesRowsOpenTheirPages() {
        mainPage().tap("我的")
        // The settings entry has no text to tap, so it is clicked by view id and the looper is
        // idled by hand.
        driver.activity.findViewById<android.view.View>(R.id.top_right_btn).performClick()
        driver.idle()
        assertTrue(driver.activity.toString(), driver.activity is NewSettingActivity)
        driver.tap("关于我们")
        // Each row opens WebPageActivity, and its URL extra shows which page that row leads to.
        assertEquals("https://h5-cloud.example/static/app/about.html", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        driver.back().tap("版权声明")
        assertEquals("https://m.portal.example/app/copyright.html", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        // the legal pages are on the app's server
        driver.back().tap("隐私条款")
        // These two URLs are built on the test server's base URL and carry appid=9.
        assertEquals(driver.server.url + "agreement/xhn_privacy.html?appid=9", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        driver.back().tap("用户协议")
        assertEquals(driver.server.url + "agreement/xhn_user.html?appid=9", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
    }

    @Test
    fun theSmsCodeLoginIsReachedFromMineAndLogsIn() {
        mainPage().tap("我的").tap("登录/注册").tap("手机验证码登录")
        assertTrue(driver.activity.toString(), driver.activity is MessageActivity)
        // The agreement dialog must be accepted after 获取验证码. The test then waits until smsCodes
        // holds an entry for the number and types that code.
        driver.type("请输入手机号", "13800138000").tap("获取验证码").tap("同意并继续")
        driver.waitFor { smsCodes.containsKey("13800138000") }
        driver.type("请输入验证码", smsCodes["13800138000"]!!).tapId("auth_btn")
        // Login is checked through the stored preferences, with a 30 s limit on the wait.
        driver.waitFor(30_000) { SharedPreferencesTools.isLogin() }
        assertEquals("10001", SharedPreferencesTools.getUserInfo("uid"))
    }

    /** The leaders (README's table: LeaderFragmentActivity, type=2) from the XhnRmt server; a tapped leader's detail and résumé. */
    @Test
    fun aTappedLeaderOpensTheDetailWithTheResume() {
        // The intent is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        // The type extra is passed as the string "2".
        val leaders = android.content.Intent(ComposeBaseApplication.instance!!, LeaderFragmentActivity::class.java)
            .putExtra("type", "2").addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        driver.start(leaders).waitFor { driver.texts().contains("周建明") }
        // Waits for the detail activity and its WebView together, since the résumé is shown in
        // that WebView.
        driver.tap("周建明").waitFor { driver.activity is LeaderDetailActivity && driver.webViews().isNotEmpty() }
        assertTrue(driver.texts().toString(), driver.texts().contains("县委书记，主持县委全面工作。"))
        assertTrue(driver.server.requests.any { it.startsWith("leader/getLeaderDetail") && it.contains("id=7001") })
        // Robolectric's WebView shadow records the data given to loadDataWithBaseURL, so the
        // résumé HTML is read from it rather than from a rendered page.
        val html = shadowOf(driver.webViews().single()).lastLoadDataWithBaseURL.data
        assertTrue(html, "历任乡党委书记" in html)
    }

    /** A single-tag topic (as NewsService.openZhuanti opens it) lists the tag's news, which the XhnRmt server gives under value. */
    @Test
    fun aSingleTagTopicListsTheTagsNews() {
        // Only id and title carry values; the other extras are passed empty, zero or 0L.
        val topic = android.content.Intent(ComposeBaseApplication.instance!!, ZhuantiActivity::class.java).putExtra("id", "zt302")
            .putExtra("title", "长沙地铁建设进行时").putExtra("pic", "").putExtra("publishTime", 0L).putExtra("classCn", "").putExtra("from", "")
            .putExtra("IsBigPic", 0).putExtra("BigPic", "").addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        driver.start(topic).waitFor { driver.texts().contains("最新进展") }
        // Tapping the tag's tab loads its news. The wait on one title and the assert on two show
        // that the whole list has rendered.
        driver.tap("最新进展").waitFor { driver.texts().contains("地铁7号线首台盾构机始发") }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("地铁7号线首台盾构机始发", "长沙地铁6号线东延段开通运营")))
        assertTrue(driver.server.requests.any { it.startsWith("news/getTagNewsList") && it.contains("appid=9") })
    }
}
