/*
 * Checks the main page reached after the splash: the bottom bar's tabs and routes, and the ways
 * other code switches tabs. These are links opened through the router service, RxBus events, and
 * the top bar's check-all item. Also covered are the follow tab's account pages, the update offer
 * and the campaign pop-ups. mainPage goes from start through the consent tap, the splash task, two
 * swipes and 立即体验. route reads the current destination of the nav controller held by
 * BaseSplashActivity's view model. Effects are read from the on-screen texts and
 * driver.server.requests, and from RxBus events caught by a subscription that is disposed before
 * asserting.
 */
package com.evnedor.xsn

import cn.com.elrotor.mobile.xhnnews.xinhunanhao.XinHuNanHaoPersonalActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.JiaoYuHaoSearchActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.XinHuNanHaoFocusHomeActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.home.XinHuNanHaoHomeActivity
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpMediaEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import android.view.ViewGroup
import android.content.Intent
import android.net.Uri
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainComposableFactory
import cn.com.elrotor.mobile.versionupdate.UpdateApp
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import com.google.gson.JsonParser
import cn.com.elrotor.mobile.wxhn.scheme.SchemeActivity
import cn.com.elrotor.mobile.xhnnews.newspaper.NewsPaperActivity
import cn.com.elrotor.mobile.common.actionbar.ActionBarParams
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main page after the splash: the bottom bar with its tabs, in the order of their routes. */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    /**
     * JUnit 4 makes a new test instance and AppDriver for each test, and finds the rule through
     * the public getter that get: annotates.
     */
    @get:Rule
    val driver = AppDriver()

    /**
     * Kept in bar order. Each tab's route is its index plus one, so 我的 at index 4 is route "5".
     */
    private val tabs = listOf("首页", "关注", "视听", "湘问", "我的")

    /**
     * Every call in the chain returns the driver, so the steps run in this order. The final 3000
     * wait gives the main page time to compose.
     */
    private fun mainPage(): AppDriver =
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)

    /**
     * Both !! fail the test if the activity's view model or controller is not set. With no current
     * destination, route is null and the equality assertions fail.
     */
    private fun route() =
        (driver.activity as BaseSplashActivity).splashViewModel!!.navController!!.currentDestination?.route

    @Test
    fun theBottomBarShowsItsTabsAfterTheSplash() {
        val texts = mainPage().texts()
        tabs.forEach { assertTrue("$it in $texts", texts.contains(it)) }
        // The bar lists them in the order of their routes, the first being the start page.
        assertEquals(tabs, texts.filter { it in tabs }.takeLast(tabs.size))
        assertEquals("1", route())
    }

    @Test
    fun theFocusTabShowsTheAccountsToFollow() {
        mainPage().tap("关注")
        // Tapping 关注 selects route "2", the second tab.
        assertEquals("2", route())
        driver.waitFor { driver.texts().contains("长沙发布") }
        val texts = driver.texts()
        listOf("湖南号", "专题", "记者", "长沙发布", "张家界文旅").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        // Request paths are stored without a leading slash, so the follow tab's calls start with
        // xinhunanhao/.
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.startsWith("xinhunanhao/") })
    }

    @Test
    fun theFocusTabLeadsToTheAccountsHomeAndItsSearchOfEducationAccounts() {
        mainPage().tap("关注").waitFor { driver.texts().contains("长沙发布") }
        driver.tap("湖南号主页").waitFor { driver.activity is XinHuNanHaoFocusHomeActivity }
        driver.waitFor { driver.texts().contains("还没有关注的湖南号") }
        driver.tap("全部").waitFor { driver.texts().contains("湖南教育") }
        driver.tap("搜索").waitFor { driver.activity is JiaoYuHaoSearchActivity }
        driver.waitFor { driver.texts().contains("输入名称搜索教育号") }
        (driver.activity as JiaoYuHaoSearchActivity).keyword.value = "教育"
        // idle runs inside the condition, so each poll lets the search's pending work finish
        // before the texts are read.
        driver.waitFor { driver.idle().texts().contains("湖南教育") }
        // The search narrows the list, so an account that does not match is gone.
        assertFalse(driver.texts().contains("长沙发布"))
        driver.tap("湖南教育").waitFor { driver.activity is XinHuNanHaoPersonalActivity }
    }

    @Test
    fun withNoAccountFollowedTheAccountsHomeLeadsToChoosingSomeAndItsSearch() {
        mainPage().tap("关注").waitFor { driver.texts().contains("长沙发布") }
        // With no account followed, the accounts home offers 去选择关注 instead of a feed.
        driver.tap("湖南号主页").waitFor { driver.texts().contains("去选择关注") }
        driver.tap("去选择关注").waitFor { driver.activity is XinHuNanHaoHomeActivity }
        driver.waitFor { driver.idle().texts().containsAll(listOf("长沙发布", "张家界文旅", "湖南教育")) }
        driver.tap("搜索").waitFor { driver.activity is JiaoYuHaoSearchActivity }
    }

    @Test
    fun tappingATabSwitchesToIt() {
        mainPage().tap("我的")
        // The routes follow the tab list: 我的 gives "5", 视听 gives "3", 首页 gives "1".
        assertEquals("5", route())
        driver.tap("视听")
        assertEquals("3", route())
        driver.tap("首页")
        assertEquals("1", route())
    }

    @Test
    fun aJumpTabLinkSwitchesToItsTab() {
        mainPage()
        // The router service handles the link. Its id query parameter picks the tab whose route
        // has the same string.
        SPIInstance.routerService.openUrl(driver.activity, "xhnscheme://jumpTab?id=3&page=0")
        driver.wait(500)
        assertEquals("3", route())
    }

    @Test
    fun aJumpTabLinkWithAPageTellsTheTabWhichPageToShow() {
        mainPage()
        val events = mutableListOf<JumpToNavigationItemPageIndexEvent>()
        // The subscription catches every JumpToNavigationItemPageIndexEvent posted while the link
        // is handled. It is disposed before the assertions, so it does not outlive the test on the
        // shared default bus.
        val subscription = RxBus.getDefault().bus.ofType(JumpToNavigationItemPageIndexEvent::class.java).subscribe { events += it }
        SPIInstance.routerService.openUrl(driver.activity, "xhnscheme://jumpTab?id=3&page=1")
        driver.wait(500)
        subscription.dispose()
        assertEquals("3", route())
        // page=1 is passed to the tab as pageIndex 1 in a single event tagged with the tab's
        // route.
        assertEquals(listOf("3" to 1), events.map { it.navigationItem to it.pageIndex })
    }

    @Test
    fun theMoreButtonOfTheWitnessBlockSwitchesToTheMediaTab() {
        mainPage()
        // Posting the event on the default bus is enough to switch to route "3".
        RxBus.getDefault().post(JumpMediaEvent(0))
        driver.wait(500)
        assertEquals("3", route())
    }

    @Test
    fun theTopBarsCheckAllItemAsksTheHomeTabForItsFirstColumn() {
        mainPage()
        val events = mutableListOf<JumpToNavigationItemPageIndexEvent>()
        val subscription = RxBus.getDefault().bus.ofType(JumpToNavigationItemPageIndexEvent::class.java).subscribe { events += it }
        // The bar is built with default ActionBarParams. Only its check_all view is added, at 120
        // by 120 so that it can be tapped.
        val bar = ActionBar(driver.activity, ActionBarParams())
        driver.activity.addContentView(bar.createView("check_all"), ViewGroup.LayoutParams(120, 120))
        driver.idle().tap("全部").wait(500)
        subscription.dispose()
        // The check-all item posts a single event for route "1", page 0.
        assertEquals(listOf("1" to 0), events.map { it.navigationItem to it.pageIndex })
    }

    @Test
    fun theMainPageOffersTheNewerVersion() {
        // the app's static state outlives a test under Robolectric: a check that an earlier test left unanswered would hold this one back
        val update = mainComposableFactory!!.dialogPopupTasks.filterIsInstance<UpdateApp>().single()
        // isChecking is private, so it is reset through reflection, and the stored dialog is
        // cleared as well, so the main page runs a fresh check.
        UpdateApp::class.java.getDeclaredField("isChecking").apply { isAccessible = true }.setBoolean(update, false)
        update.dialog = null
        mainPage().waitFor { driver.texts().contains("立即升级") }
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("3.0.2") })
        // The check request carries the app's versionCode as a query parameter, and the test
        // checks it by value.
        assertTrue(driver.server.requests.any { it.startsWith("portal/download/checkupdate") && it.contains("versionCode=2026061001") })
    }

    @Test
    fun aJumpTabLinkThatStartsTheAppLandsOnItsTab() {
        // The link starts the app through SchemeActivity, named explicitly by package and class.
        // The rest of mainPage's walk is then repeated, since mainPage starts without an Intent.
        driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("xhnscheme://jumpTab?id=3")).setClassName("com.evnedor.xsn", SchemeActivity::class.java.name))
        driver.tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        // The link is kept through the consent and splash, and the main page opens on its tab.
        assertEquals("3", route())
    }

    @Test
    fun theHomeTabsTopBarOpensTheNewspaper() {
        mainPage().tap("读报")
        assertTrue(driver.activity.toString(), driver.activity is NewsPaperActivity)
    }

    @Test
    fun aCampaignOfTheConfigPopsUpOnTheHomeTab() {
        mainPage()
        // a campaign in the config that the app fetches on its next return
        driver.server.json("config").asJsonArray[0].asJsonObject.add("huodong",
            JsonParser.parseString("{\"list\": [{\"title\": \"湘江读书月\", \"url\": \"https://h5.news.example/huodong/1\"}]}"))
        driver.home().waitFor { driver.texts().contains("湘江读书月") }
        driver.tap("湘江读书月")
        assertTrue(driver.activity.toString(), driver.activity is WebPageActivity)
    }

    @Test
    fun aCampaignWithAPictureFloatsOnTheHomeTab() {
        mainPage()
        driver.server.json("config").asJsonArray[0].asJsonObject.add("huodong",
            JsonParser.parseString("{\"list\": [{\"title\": \"湘江读书月\", \"pic\": \"~/pic/huodong.png\", \"url\": \"https://h5.news.example/huodong/1\"}]}"))
        // The pop-up shows the campaign title. Closing it leaves the campaign's picture on the
        // page, which the next tap opens.
        driver.home().waitFor { driver.texts().contains("湘江读书月") }
        // the pop-up closed, the campaign's picture stays on the page and opens it
        driver.tap("关闭")
        driver.tap("湘江读书月")
        assertTrue(driver.activity.toString(), driver.activity is WebPageActivity)
        // The campaign's url is handed to the web page through WebPageActivity.EXTRA_URL.
        assertEquals("https://h5.news.example/huodong/1", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
    }

    /** An account's page shows the avatar it was opened with beside its name, and its 返回 leaves it (BackEvent). */
    @Test
    fun anAccountsPageShowsItsAvatarAndItsBackButtonLeavesIt() {
        mainPage().tap("关注").waitFor { driver.texts().contains("长沙发布") }
        driver.tap("长沙发布").waitFor { driver.activity is XinHuNanHaoPersonalActivity }
        // The account page loads its avatar from the picture path it was opened with, so a request
        // for that path proves the avatar is shown.
        driver.waitFor { driver.server.requests.any { it.contains("pic/xinhunanhao-1.png") } }
        driver.tap("返回")
        assertFalse(driver.activity.toString(), driver.activity is XinHuNanHaoPersonalActivity)
    }

    /** The config's campaign pops up once the main page shows; its title opens its page, the pop-up closed. */
    @Test
    fun theConfigsCampaignPopsUpWhenTheMainPageShows() {
        // The default config already holds a campaign, so its pop-up, with its 关闭, appears without
        // any change to the config.
        mainPage().waitFor { driver.texts().contains("关闭") }
        driver.tap("橘子洲音乐季")
        assertTrue(driver.activity.toString(), driver.activity is WebPageActivity)
        assertEquals("https://h5.news.example/huodong/2", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        // back returns the driver. After going back from the web page, the pop-up is no longer on
        // screen.
        assertFalse(driver.back().texts().contains("关闭"))
    }
}
