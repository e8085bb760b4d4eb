package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity
import cn.com.elrotor.mobile.xhnsearch.search.BspSearchActivityV1
import com.evnedor.wxhn.newslist.home.views.video.compose_video.NewsListInlineSharedPlayerRuntime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    @Test
    fun aVideoInAListTakesTheBenStyleWhoseCrossStopsIt() {
        driver.start()
        // Auto-play off: only a tap plays the video.
        SharedPreferencesTools.setAutoPlaySetting("2")
        SPIInstance.newsListFragmentService.startQuickNewsActivity("104", "视频", null)
        driver.idle().waitFor { driver.idle().texts().contains("01:36") }
        assertFalse(driver.texts().contains("×"))
        driver.tap("01:36").wait(1000)
        assertEquals(driver.server.url + "video/v4001.mp4", NewsListInlineSharedPlayerRuntime.pendingVideoId.value)
        driver.tap("×").wait(500)
        assertEquals(null, NewsListInlineSharedPlayerRuntime.pendingVideoId.value)
        assertFalse(driver.idle().texts().contains("×"))
    }

    /** The Ben video search (nothing in the sources opens it): its search key lists the videos whose title holds the word; one opens the Ben video detail. */
    @Test
    fun theVideoSearchListsTheVideosWithTheWordAndOpensOne() {
        mainPage().activity.startActivity(Intent(driver.activity, BspSearchActivityV1::class.java))
        driver.idle().type("搜索视频", "长沙").ime()
            .waitFor { driver.idle().texts().contains("长沙地铁6号线全线贯通试运行") }
        assertFalse(driver.texts().contains("张家界天门山云海奇观"))
        driver.tap("长沙地铁6号线全线贯通试运行").waitFor { driver.activity is BenVideoDetailActivity }
    }
}
