package com.evnedor.xsn

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import cn.com.elrotor.mobile.network.environment.TestLocationActivity
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.wxhn.guide.GuideActivity
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Screens on the base classes, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule
    val driver = AppDriver()

    private fun intentFor(cls: Class<*>) = Intent().setClassName("com.evnedor.xsn", cls.name)

    @Test
    fun theNoNetworkScreenSaysSo() {
        assertTrue(driver.start(intentFor(NoNetworkActivity::class.java)).texts().contains("网络无法连接"))
    }

    @Test
    fun theEnvironmentSwitcherSwitchesToTheTestEnvironment() {
        driver.start(intentFor(EnvironmentActivity::class.java)).tap("测试环境")
        assertEquals(EnvironmentDebugTool.ENVIRONMENT_TYPE_ALT_VALUE, EnvironmentDebugTool.getEnvironmentType())
        assertTrue(!EnvironmentDebugTool.isDefaultEnvironment())
    }

    /** The standalone guide pages close from the last page's button, and only from there. */
    @Test
    fun theStandaloneGuideClosesFromItsLastPage() {
        driver.start(intentFor(GuideActivity::class.java)).swipe()
        assertFalse(driver.texts().contains("立即体验"))
        driver.swipe().tap("立即体验")
        assertTrue(driver.activity.isFinishing)
    }

    /**
     * From the start: 我的 → settings → 15 taps on its top bar and the password open the debug page, whose debug
     * tools open the test location; the place picked becomes the app's location, and the page closes.
     */
    private fun openDebugPage() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).tap("我的")
        driver.activity.findViewById<View>(cn.com.elrotor.loginutil.R.id.top_right_btn).performClick()
        val bar = driver.idle().activity.findViewById<View>(cn.com.elrotor.loginutil.R.id.top_bar)
        repeat(EnvironmentDebugTool.TAP_THRESHOLD) { bar.performClick() }
        driver.idle()
        if (driver.activity !is EnvironmentActivity) {
            fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else emptyList()
            driver.windows().flatMap(::edits).single().setText(EnvironmentDebugTool.UNLOCK_PASSWORD)
            driver.tap("确定")
        }
        assertTrue(driver.activity.toString(), driver.activity is EnvironmentActivity)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aPickedTestLocationBecomesTheAppsLocation() {
        openDebugPage()
        driver.tap("切换测试定位").tap("株洲")
        assertTrue(ComposeBaseApplication.useTestLocation && driver.activity is EnvironmentActivity)
        val location = SharedPreferencesTools.getLocationInfo()
        assertEquals(listOf("株洲", "湖南省株洲市天元区泰山路60号", "430200"), listOf(location[0], location[1], location[6]))
    }

    /** The debug tools' VocJS Demo and Scheme Demo open their pages in the app's web page screen. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun theDebugToolsWebPagesOpenInTheWebPageScreen() {
        openDebugPage()
        driver.tap("VocJS Demo")
        assertTrue(driver.activity.toString(), driver.activity is WebPageActivity)
        assertEquals(EnvironmentDebugTool.VOCJS_DEBUG_URL, driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        driver.back().tap("Scheme Demo")
        assertEquals(EnvironmentDebugTool.SCHEME_DEBUG_URL, driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
    }
}
