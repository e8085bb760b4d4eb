package com.evnedor.xsn

import android.app.Application
import android.os.Environment
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.CloseLoadingActivityEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.UpdateAppService
import cn.com.elrotor.mobile.wxhn.push.XhnUmengNotificationClickHandler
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
import org.robolectric.shadows.ShadowEnvironment
import cn.com.elrotor.mobile.wxhn.application.UnCatchHandler

/** Web pages with their JS bridge, scheme links, the global loading screen. */
@RunWith(RobolectricTestRunner::class)
class CommonTest {
    @get:Rule
    val driver = AppDriver()

    private fun webView(v: View = driver.activity.window.decorView): WebView? {
        if (v is WebView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) webView(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aWebAddressOpensInTheWebPageWithItsTitle() {
        driver.start()
        SPIInstance.webService.openUrlWithTitle(driver.activity, "https://h5.app.example/help.html", "用户帮助协议")
        driver.idle()
        assertTrue(driver.activity is WebPageActivity)
        assertTrue(driver.texts().toString(), driver.texts().contains("用户帮助协议"))
        assertEquals("https://h5.app.example/help.html", shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun thePageDrivesItsScreenThroughTheJsBridge() {
        driver.start()
        SPIInstance.webViewService.openUrl(driver.activity, "https://h5.app.example/points.html")
        driver.idle()
        val bridge = shadowOf(webView()).getJavascriptInterface(VocWebViewJavascriptInterface.NAME) as VocWebViewJavascriptInterface
        bridge.setTitle("我的积分")
        driver.idle()
        assertTrue(driver.texts().toString(), driver.texts().contains("我的积分"))
        bridge.closeCurrentActivity()
        driver.idle()
        assertFalse(driver.activity is WebPageActivity)
    }

    @Test
    fun schemeLinksGoToTheAppAndWebAddressesToTheCaller() {
        assertTrue(SchemeUtil.isCustomScheme("xhnscheme://jumpTab?id=3"))
        assertFalse(SchemeUtil.isCustomScheme("https://h5.app.example/"))
        assertFalse(SchemeUtil.isCustomScheme(""))
        driver.start()
        // Not on the allowScheme list: taken (so the caller opens no web page) but not opened.
        assertTrue(SchemeUtil.handleScheme("weixin://dl/business"))
        assertEquals(null, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
        assertFalse(SchemeUtil.handleScheme("https://h5.app.example/"))
    }

    @Test
    fun theLoadingScreenClosesOnlyForItsOwnRequester() {
        driver.start(Intent().setClassName("com.evnedor.xsn", LoadingActivity::class.java.name).putExtra("hashCode", 7))
        RxBus.getDefault().post(CloseLoadingActivityEvent(8))
        driver.idle()
        assertFalse(driver.activity.isFinishing)
        RxBus.getDefault().post(CloseLoadingActivityEvent(7))
        driver.idle()
        assertTrue(driver.activity.isFinishing)
    }

    @Test
    fun aStoredCrashIsUploadedOnceTheAppIsBackInTheForeground() {
        driver.start()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        UnCatchHandler.uncaughtException(Thread.currentThread(), IllegalStateException("测试崩溃"))
        assertTrue(SharedPreferencesTools.getWXSecurity("exception", "").contains("测试崩溃"))
        // What the app's foreground listener does when the app comes back from the background.
        UnCatchHandler.onForeground()
        driver.waitFor { SharedPreferencesTools.getWXSecurity("exception", "").isEmpty() }
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.endsWith("error/postError") })
        assertEquals("", SharedPreferencesTools.getWXSecurity("exception", ""))
    }

    @Test
    fun theUpdateCheckOffersTheNewestReleaseWithItsLog() {
        driver.start()
        VocServiceLoader.load(UpdateAppService::class.java).checkUpdate(driver.activity, false, false, true, true)
        driver.idle().waitFor { driver.texts().any { it.contains("3.0.2") } }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("立即升级") && texts.contains("以后再说"))
        assertTrue(texts.toString(), texts.any { it.contains("新增湘问投诉进度提醒") })
        assertTrue(driver.server.requests.toString(), driver.server.requests.any {
            it.contains("portal/download/checkupdate") && it.contains("appid=1") && it.contains("platform=android")
        })
        driver.tap("以后再说").idle()
        assertFalse(driver.texts().contains("立即升级"))
    }

    @Test
    fun aClickedPushWithALinkOpensItInTheWebPage() {
        driver.start()
        val push = UMessage(JSONObject()).apply {
            title = "寒潮蓝色预警"
            extra = mapOf("type" to "6", "id" to "n1004", "url" to "https://h5.app.example/push/n1004.html")
        }
        XhnUmengNotificationClickHandler().launchApp(driver.activity, push)
        driver.idle()
        assertTrue(driver.activity is WebPageActivity)
        assertEquals("https://h5.app.example/push/n1004.html", shadowOf(webView()).lastLoadedUrl)
    }
}
