/*
 * Exercises the app's shared screens under Robolectric through the AppDriver rule: web pages and
 * their JavaScript bridge, scheme link routing, the loading screen's close event, crash upload,
 * push token reporting and push handling, the update dialog, the share panel, the comment emoji
 * panel and the welcome pages' shown flag. Every test starts the app with driver.start and waits
 * with idle or waitFor before it asserts. The assertions read the current activity, the visible
 * texts, shadow WebView state, preferences, the database, or the requests and data recorded by
 * driver.server. Two private helpers, webView and all, walk view trees depth-first to find the
 * views those assertions read.
 */
package com.evnedor.xsn

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.CloseLoadingActivityEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.UpdateAppService
import cn.com.elrotor.mobile.wxhn.push.XhnUmengNotificationClickHandler
import cn.com.elrotor.mobile.wxhn.push.UPushConfig
import cn.com.elrotor.mobile.wxhn.push.MiPushActivity
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiActivity
import com.umeng.message.PushAgent
import cn.com.elrotor.mobile.common.rxbusevent.message.PushMessageEvent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.views.loading.LoadingActivity
import cn.com.elrotor.mobile.common.webview.SchemeUtil
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import cn.com.elrotor.mobile.common.webview.javascriptinterface.VocWebViewJavascriptInterface
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.SystemClock
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.wxhn.ad.BackgroundAdInstance
import com.j256.ormlite.dao.RuntimeExceptionDao

/** Web pages with their JS bridge, scheme links, the global loading screen. */
@RunWith(RobolectricTestRunner::class)
class CommonTest {
    /**
     * Kotlin puts the annotation on the property's getter, because JUnit only applies a rule it
     * finds on a public field or method.
     */
    @get:Rule
    val driver = AppDriver()

    /**
     * Searches depth-first from the current activity's decor view by default and returns the first
     * WebView in child order, or null if there is none. The WebView check comes before the
     * ViewGroup check because a WebView is itself a ViewGroup, so the search stops at a match
     * instead of going into it.
     */
    private fun webView(v: View = driver.activity.window.decorView): WebView? {
        if (v is WebView) return v
        // The let block returns from webView as soon as a child's subtree yields a match, so later
        // siblings are not searched.
        if (v is ViewGroup) for (i in 0 until v.childCount) webView(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aWebAddressOpensInTheWebPageWithItsTitle() {
        driver.start()
        // The title is passed apart from the address: the test expects it among the screen's texts
        // and the address as the WebView's last loaded URL.
        SPIInstance.webService.openUrlWithTitle(driver.activity, "https://h5.app.example/help.html", "用户帮助协议")
        driver.idle()
        assertTrue(driver.activity is WebPageActivity)
        assertTrue(driver.texts().toString(), driver.texts().contains("用户帮助协议"))
        // The shadow records the URL that was handed to the WebView, so no network fetch is needed
        // to check it.
        assertEquals("https://h5.app.example/help.html", shadowOf(webView()).lastLoadedUrl)
    }

    /** WeChat's callback screen hands its intent to the WeChat SDK, which answers nothing to one that is not WeChat's: the screen closes. */
    @Test
    fun theWeChatEntryClosesOnAnIntentNotFromWeChat() {
        driver.start()
        driver.activity.startActivity(Intent().setClassName(driver.activity, "com.evnedor.wxhn.activity.wxapi.WXEntryActivity"))
        driver.idle()
        // The class name is also the failure message; the test passes once the current activity's
        // class name no longer ends with WXEntryActivity.
        assertFalse(driver.activity.javaClass.name, driver.activity.javaClass.name.endsWith("WXEntryActivity"))
    }

    @Test
    fun thePageDrivesItsScreenThroughTheJsBridge() {
        driver.start()
        SPIInstance.webViewService.openUrl(driver.activity, "https://h5.app.example/points.html")
        driver.idle()
        // The bridge is taken from the shadow by the name it was registered under, and its methods
        // are then called directly, as the page's script would call them.
        val bridge = shadowOf(webView()).getJavascriptInterface(VocWebViewJavascriptInterface.NAME) as VocWebViewJavascriptInterface
        bridge.setTitle("我的积分")
        driver.idle()
        assertTrue(driver.texts().toString(), driver.texts().contains("我的积分"))
        bridge.closeCurrentActivity()
        driver.idle()
        // After closeCurrentActivity, the activity on top is no longer a WebPageActivity.
        assertFalse(driver.activity is WebPageActivity)
    }

    /** The page reads its data and calls back: refresh reloads it, reload goes back to its own address afresh, back leaves it. */
    @Test
    fun thePageCallsBackTheAppThroughTheJsBridge() {
        driver.start()
        SPIInstance.webViewService.openUrl(driver.activity, "https://h5.app.example/points.html")
        driver.idle()
        val web = shadowOf(webView())
        val bridge = web.getJavascriptInterface(VocWebViewJavascriptInterface.NAME) as VocWebViewJavascriptInterface
        // getPageData returns a JSON string whose "url" field is the address the page was opened
        // with.
        assertEquals("https://h5.app.example/points.html", JSONObject(bridge.getPageData()).getString("url"))
        // A second history entry is pushed so that there is history for "reload" to clear;
        // "refresh" must cause exactly one reload.
        web.pushEntryToHistory("https://h5.app.example/points/mall.html")
        bridge.callback("refresh")
        driver.idle()
        assertEquals(1, web.reloadInvocations)
        bridge.callback("reload")
        driver.idle()
        // "reload" loads the page's own address again, points.html and not the pushed mall.html,
        // and clears the history.
        assertEquals("https://h5.app.example/points.html", web.lastLoadedUrl)
        assertTrue(web.wasClearHistoryCalled())
        bridge.callback("back")
        driver.idle()
        assertFalse(driver.activity is WebPageActivity)
    }

    @Test
    fun schemeLinksGoToTheAppAndWebAddressesToTheCaller() {
        // isCustomScheme is true for an xhnscheme link and false for an https address and for an
        // empty string.
        assertTrue(SchemeUtil.isCustomScheme("xhnscheme://jumpTab?id=3"))
        assertFalse(SchemeUtil.isCustomScheme("https://h5.app.example/"))
        assertFalse(SchemeUtil.isCustomScheme(""))
        driver.start()
        // Not on the allowScheme list: taken (so the caller opens no web page) but not opened.
        assertTrue(SchemeUtil.handleScheme("weixin://dl/business"))
        // Nothing was started from the application context, so the unlisted scheme was consumed
        // without opening anything.
        assertEquals(null, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
        // A web address is not handled here, so the call returns false and the caller opens the
        // page itself.
        assertFalse(SchemeUtil.handleScheme("https://h5.app.example/"))
    }

    @Test
    fun theLoadingScreenClosesOnlyForItsOwnRequester() {
        // The loading screen is started with the requester number 7 in its "hashCode" extra; each
        // close event names the requester number whose screen should close.
        driver.start(Intent().setClassName("com.evnedor.xsn", LoadingActivity::class.java.name).putExtra("hashCode", 7))
        // 8 does not match 7, so the screen must stay open.
        RxBus.getDefault().post(CloseLoadingActivityEvent(8))
        driver.idle()
        assertFalse(driver.activity.isFinishing)
        // 7 matches, so the screen is finishing.
        RxBus.getDefault().post(CloseLoadingActivityEvent(7))
        driver.idle()
        assertTrue(driver.activity.isFinishing)
    }

    @Test
    fun aStoredCrashIsUploadedOnceTheAppIsBackInTheForeground() {
        // After 同意 is tapped on the launch agreement, an uncaught exception is thrown on a
        // separate thread; join waits for that thread to end so the next line can read the stored
        // text.
        driver.start().tap("同意")
        Thread { throw IllegalStateException("测试崩溃") }.apply { start(); join() }
        // The exception's message is stored in the "exception" preference before any upload.
        assertTrue(SharedPreferencesTools.getWXSecurity("exception", "").contains("测试崩溃"))
        driver.home()
        // The test waits until the stored text is cleared, then checks that a request ending in
        // error/postError was recorded.
        driver.waitFor { SharedPreferencesTools.getWXSecurity("exception", "").isEmpty() }
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.endsWith("error/postError") })
        assertEquals("", SharedPreferencesTools.getWXSecurity("exception", ""))
    }

    @Test
    fun aStartWithTheReaderLoggedInReportsThePushDeviceTokenForHim() {
        // This is the whole first run: agree, skip the splash task, swipe twice, tap 立即体验, wait,
        // log in, then restart with the reader still logged in.
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).logIn().restart()
        val token = PushAgent.getInstance(driver.activity).registrationId
        // The safe calls keep the condition false, instead of throwing, until device_tokens holds
        // an entry for user 10001 with the same token that PushAgent reports.
        driver.waitFor { driver.server.data["device_tokens"]?.asJsonObject?.get("10001")?.asJsonObject?.get("device_token")?.asString == token }
        assertEquals(token, driver.server.data["device_tokens"]!!.asJsonObject["10001"].asJsonObject["device_token"].asString)
        // The token is reported with network_type "WIFI".
        assertEquals("WIFI", driver.server.data["device_tokens"]!!.asJsonObject["10001"].asJsonObject["network_type"].asString)
    }

    @Test
    fun aPushedArticleIsNotifiedAndItsNotificationOpensIt() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        // The push is a Umeng-style JSON message: body holds the notification's title and text,
        // and extra holds type "0", the article id 10001 and its classid.
        driver.push("""{"display_type":"notification","body":{"title":"湘江新区发布科技成果","text":"二十项成果","after_open":"go_app"},""" +
            """"extra":{"type":"0","id":"10001","classid":"12"}}""")
        // Each notification's text is the title and the body text joined by " — "; exactly one
        // notification is expected.
        assertEquals(listOf("湘江新区发布科技成果 — 二十项成果"), driver.notifications().map { it.second })
        // The notification is found by the start of its title, and tapping it must show the
        // article's headline.
        driver.tapNotification("湘江新区").waitFor { driver.texts().contains("长沙湘江新区举办科技创新成果发布会") }
        assertTrue(driver.texts().toString(), driver.texts().contains("长沙湘江新区举办科技创新成果发布会"))
    }

    @Test
    fun aVendorChannelsNotificationOpensItsTopic() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        // the phone's system starts the app's vendor channel screen with the message
        driver.activity.startActivity(Intent(driver.activity, MiPushActivity::class.java).putExtra("body",
            """{"display_type":"notification","body":{"title":"2026湖南两会"},"extra":{"type":"1","id":"zt301"}}"""))
        // A body with extra type "1" and id zt301 must land on ZhuantiActivity, with the id passed
        // on as its "id" extra.
        driver.idle().waitFor { driver.activity is ZhuantiActivity }
        assertTrue(driver.activity.javaClass.name, driver.activity is ZhuantiActivity)
        assertEquals("zt301", driver.activity.intent.getStringExtra("id"))
    }

    @Test
    fun theUpdateCheckOffersTheNewestReleaseWithItsLog() {
        driver.start()
        // The update service is looked up through VocServiceLoader; the test waits until some text
        // contains the offered version, 3.0.2.
        VocServiceLoader.load(UpdateAppService::class.java).checkUpdate(driver.activity, false, false, true, true)
        driver.idle().waitFor { driver.texts().any { it.contains("3.0.2") } }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("立即升级") && texts.contains("以后再说"))
        assertTrue(texts.toString(), texts.any { it.contains("新增湘问投诉进度提醒") })
        // The check request must carry appid=1 and platform=android.
        assertTrue(driver.server.requests.toString(), driver.server.requests.any {
            it.contains("portal/download/checkupdate") && it.contains("appid=1") && it.contains("platform=android")
        })
        // Tapping 以后再说 dismisses the dialog, so 立即升级 is no longer on screen.
        driver.tap("以后再说").idle()
        assertFalse(driver.texts().contains("立即升级"))
    }

    @Test
    fun aClickedPushWithALinkOpensItInTheWebPage() {
        driver.start()
        // The message is built from an empty JSONObject and its fields are then set; launchApp is
        // called directly, as a tapped notification would call it. Type "6" with a url opens that
        // url in the web page.
        val push = UMessage(JSONObject()).apply {
            title = "寒潮蓝色预警"
            extra = mapOf("type" to "6", "id" to "n1004", "url" to "https://h5.app.example/push/n1004.html")
        }
        XhnUmengNotificationClickHandler().launchApp(driver.activity, push)
        driver.idle()
        assertTrue(driver.activity is WebPageActivity)
        assertEquals("https://h5.app.example/push/n1004.html", shadowOf(webView()).lastLoadedUrl)
    }
    /**
     * Builds a message whose extras are a type and a JSON "param" string; interceptMessage decides
     * from these whether the app handles the message itself.
     */
    private fun push(type: String, param: String) = UMessage(JSONObject()).apply {
        title = "新消息"
        extra = mapOf("type" to type, "param" to param)
    }

    @Test
    fun aGroupMessagePushShowsTheInAppPopupOverTheCurrentScreen() {
        driver.start()
        // message_type_id 3 with tag_type_id 1 is a group message: app_param supplies the popup's
        // avatar and user name, and jump_url is what a tap opens.
        val param = """{"message_type_id":3,"tag_type_id":1,"jump_url":"https://h5.app.example/msg/77.html",""" +
            """"app_param":{"avatar":"http://127.0.0.1/none.png","username":"麓山居士"}}"""
        // true means the message was consumed and shown as an in-app popup over the current
        // screen, not as a notification.
        assertTrue(UPushConfig.getInstance().interceptMessage(push("13", param)))
        driver.idle()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("麓山居士", "回复了你的投诉")))
        // Tapping the popup's user name opens jump_url in the web page.
        driver.tap("麓山居士")
        assertTrue(driver.activity is WebPageActivity)
        assertEquals("https://h5.app.example/msg/77.html", shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun aPrivateMessagePushGoesToTheMessageCentreAndOtherPushesToTheNotificationBar() {
        driver.start()
        val got = mutableListOf<String>()
        // Collects the param of every PushMessageEvent posted on the bus; the subscription is
        // disposed at the end so it does not outlive the test.
        val d = RxBus.getDefault().bus.ofType(PushMessageEvent::class.java).subscribe { got += it.param }
        val param = """{"message_type_id":2,"message_id":9}"""
        // message_type_id 2 is consumed, and its param is posted unchanged as a PushMessageEvent.
        assertTrue(UPushConfig.getInstance().interceptMessage(push("13", param)))
        assertEquals(listOf(param), got)
        // a group message of another tag, a push of another type and one without its type id are shown as notifications
        assertFalse(UPushConfig.getInstance().interceptMessage(push("13", """{"message_type_id":3,"tag_type_id":2}""")))
        assertFalse(UPushConfig.getInstance().interceptMessage(push("6", param)))
        assertFalse(UPushConfig.getInstance().interceptMessage(push("13", """{"tag_type_id":1}""")))
        // None of the three rejected messages posted an event, so only the first one was received.
        assertEquals(1, got.size)
        d.dispose()
    }
    @Test
    fun thePageSharesItsLinkThroughTheSharePanel() {
        driver.start()
        SPIInstance.webViewService.openUrl(driver.activity, "https://h5.app.example/points.html")
        driver.idle()
        val bridge = shadowOf(webView()).getJavascriptInterface(VocWebViewJavascriptInterface.NAME) as VocWebViewJavascriptInterface
        // shareContent takes a JSON string with a title and a url, and it must open the share
        // panel with its 微信 and 复制链接 entries.
        bridge.shareContent("""{"title":"积分商城上新","url":"https://h5.app.example/points/new.html"}""")
        driver.idle()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("分享到", "微信", "复制链接")))
        // 复制链接 puts the shared url on the clipboard as the first item of the primary clip.
        driver.tap("复制链接")
        val clipboard = driver.activity.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("https://h5.app.example/points/new.html", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Collects every shown view of the given class, in depth-first pre-order, across each root
     * that driver.windows() returns. Unlike webView, it keeps searching inside a match. isShown
     * drops views that are hidden themselves or have a hidden ancestor.
     */
    private fun <T : View> all(cls: Class<T>): List<T> {
        val out = mutableListOf<T>()
        fun walk(v: View) {
            if (cls.isInstance(v) && v.isShown) out += cls.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        driver.windows().forEach { walk(it) }
        return out
    }

    /** The comment box's emoji panel: a tapped emoji goes into the text as [name] and is posted with it. */
    @Test
    fun anEmojiFromThePanelIsPostedWithTheComment() {
        driver.start()
        // Opens the comment box for article 10001; tapping 表情 then shows the emoji panel.
        SPIInstance.commentService.showCommentDialog(driver.activity, "10001", "12", "", "", null)
        driver.idle()
        driver.tap("表情")
        // The first shown RecyclerView is taken as the emoji grid, and its item at adapter
        // position 2 is clicked; the holder is null if that item is not laid out, so !! fails the
        // test there.
        all(RecyclerView::class.java).first().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        driver.idle()
        // single() requires exactly one shown EditText: the comment input.
        val input = all(EditText::class.java).single()
        assertEquals("[点赞]", input.text.toString())
        input.append("成果转化要加快")
        // A comment counts as posted once the server's "comments" array holds an entry whose
        // content is the emoji token followed by the appended text.
        val posted = { driver.server.json("comments").asJsonArray.any { it.asJsonObject.get("content").asString == "[点赞]成果转化要加快" } }
        // Posting may take longer than the default wait, so the wait here is 30 seconds.
        driver.tap("发送").waitFor(30_000, posted)
        assertTrue(posted())
    }

    /** A welcome page once on screen counts as shown, so the next start shows the others first. */
    @Test
    fun aWelcomePageOnScreenIsMarkedShown() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).home()
        // After the first run and a trip home, the test waits until the welcome pages are stored
        // and none of them is marked shown yet.
        driver.waitFor { WelcomeInstance.getUnshownAds().isNotEmpty() }
        val dao = NewsDBHelper.getInstance(driver.activity).getRuntimeDao<RuntimeExceptionDao<Welcome_ad, *>, Welcome_ad>(Welcome_ad::class.java)
        assertTrue(dao.queryForAll().none { it.hasShow })
        // Moving lastBackgroundTime back by AD_INTERVAL_MS makes this trip home look one full
        // interval after the last one.
        driver.home { BackgroundAdInstance.lastBackgroundTime -= BackgroundAdInstance.AD_INTERVAL_MS }
        driver.waitFor(30_000) { dao.queryForAll().any { it.hasShow } }
        // The test waits up to 30 seconds for any page to be marked shown, then requires that
        // every stored page is marked.
        assertTrue(dao.queryForAll().all { it.hasShow })
    }
}
