package com.evnedor.xsn

import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Ben video variant (README: -Dvariant=ben, appid 122, isBenShiPin); runs only in that variant. */
@RunWith(RobolectricTestRunner::class)
class BenVariantTest {
    @get:Rule
    val driver = AppDriver()

    /** The main page after a first run, with the config (the 视听 tab's sub-tabs) that comes when the app comes to the foreground. */
    private fun mainPage(): AppDriver {
        driver.start().tap("同意").home()
        driver.waitFor { AppConfigInstance.instance.getShortVideoNavList() != null }
        return driver.skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
    }

    @Test
    fun theMediaTabsLiveSubTabIsTheNativeLiveList() {
        mainPage().tap("视听").tap("直播")
            .waitFor { driver.idle().texts().contains("湘江新区2026年重点项目集中开工仪式") }
        assertTrue(driver.texts().toString(), driver.texts().contains("长沙橘子洲焰火晚会"))
        assertTrue(driver.server.requests.any { it.startsWith("news/getNewsList") && it.contains("classid=1111") })
    }
}
