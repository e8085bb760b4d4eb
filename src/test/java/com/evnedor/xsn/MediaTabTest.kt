package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.LiveHomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media tab's pages: the live home. */
@RunWith(RobolectricTestRunner::class)
class MediaTabTest {
    @get:Rule
    val driver = AppDriver()

    private fun hostPage() = driver.start(Intent().setClassName("com.evnedor.xsn", NoNetworkActivity::class.java.name))

    /** Opens the live home the way MediaService.openVideoUrl does. */
    private fun openLiveHome(moduleId: String?) {
        ComposeBaseApplication.instance!!.startActivity(
            Intent(ComposeBaseApplication.instance, LiveHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("module_id", moduleId)
        )
        driver.idle()
    }

    @Test
    fun theLiveHomeShowsTheModulesLivesOnAirFirst() {
        hostPage()
        openLiveHome("1")
        assertTrue(driver.activity is LiveHomeActivity)
        driver.waitFor { driver.texts().contains("全部直播") }

        val texts = driver.texts()
        // the banner and the first page: on air first
        assertTrue(texts.toString(), texts.contains("长沙橘子洲焰火晚会"))
        val onAir = texts.indexOf("张家界天门山冬季云海实况")
        val coming = texts.lastIndexOf("湘西凤凰古城非遗展演")
        assertTrue(texts.toString(), onAir in 0 until coming)
        assertTrue(texts.contains("直播中"))
        assertTrue(driver.server.requests.any { it.contains("live/getLiveHome") && it.contains("module_id=1") && it.contains("page=1") })
    }

    @Test
    fun anUnknownLiveModuleShowsTheServersMessage() {
        hostPage()
        openLiveHome("99")
        driver.waitFor { driver.texts().contains("直播模块不存在") }

        assertTrue(driver.texts().contains("直播模块不存在"))
        assertFalse(driver.texts().contains("全部直播"))
    }
}
