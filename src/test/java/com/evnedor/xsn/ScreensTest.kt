package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import cn.com.elrotor.mobile.network.environment.TestLocationActivity
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.wxhn.guide.GuideActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

    /** Job 4: the standalone guide pages close from the last page's button, and only from there. */
    @Test
    fun theStandaloneGuideClosesFromItsLastPage() {
        driver.start(intentFor(GuideActivity::class.java)).swipe()
        assertFalse(driver.texts().contains("立即体验"))
        driver.swipe().tap("立即体验")
        assertTrue(driver.activity.isFinishing)
    }

    /** Job 14: a test location picked on the debug page becomes the app's location, and the page closes. */
    @Test
    fun aPickedTestLocationBecomesTheAppsLocation() {
        driver.start().tap("同意").start(intentFor(EnvironmentActivity::class.java))
        EnvironmentDebugTool.openTestLocation(driver.activity)
        driver.idle().tap("株洲")
        assertTrue(ComposeBaseApplication.useTestLocation && driver.activity is EnvironmentActivity)
        val location = SharedPreferencesTools.getLocationInfo()
        assertEquals(listOf("株洲", "湖南省株洲市天元区泰山路60号", "430200"), listOf(location[0], location[1], location[6]))
    }
}
