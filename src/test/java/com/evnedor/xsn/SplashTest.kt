package com.evnedor.xsn

import android.app.Activity
import android.os.SystemClock
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.wxhn.ad.AdActivity
import cn.com.elrotor.mobile.wxhn.ad.BackgroundAdInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The splash runs its tasks in order, each once, and ends on the main page. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val driver = AppDriver()

    private fun splash() = (driver.activity as BaseSplashActivity).splashViewModel!!

    @Test
    fun agreeingMovesOnToTheSignatureCheck() {
        driver.start().tap("同意")
        assertTrue(driver.texts().toString(), driver.texts().contains("当前应用签名校验失败，请从官方渠道下载安装。"))
        assertFalse(driver.texts().contains("同意"))
    }

    @Test
    fun theGuideLeadsToTheMainPageWhereBackAsksTwice() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        assertTrue(splash().isMainPage())
        // the config's 活动 pops up over the main page (and the update offer, where one shows): closed first, back goes to the page
        driver.tap("关闭")
        if ("以后再说" in driver.texts()) driver.tap("以后再说")
        driver.back()
        assertEquals("再按一次退出新闻", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.activity.isFinishing)
    }

    // --- the welcome pages come from the server; after ten minutes away the app shows them again on return ---
    @Test
    fun onlyALongAbsenceShowsTheWelcomeAdOnReturn() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the device's calendar: the stored pages are today's
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).home()
        driver.waitFor { WelcomeInstance.getUnshownAds().isNotEmpty() }
        val opened = mutableListOf<Activity>()
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback { activity, _ -> opened += activity }
        driver.home()
        assertFalse(opened.any { it is AdActivity })
        driver.home { BackgroundAdInstance.lastBackgroundTime -= BackgroundAdInstance.AD_INTERVAL_MS }
        assertTrue(opened.any { it is AdActivity })
    }
}
