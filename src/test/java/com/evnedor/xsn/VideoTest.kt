package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity
import cn.com.elrotor.mobile.xhnmedia.video.ShortVideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The video players: the ben video detail page and the short-video detail (special build). */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @get:Rule
    val driver = AppDriver()

    private fun hostPage() = driver.start(Intent().setClassName("com.evnedor.xsn", NoNetworkActivity::class.java.name))

    /** Opens the detail page the way MediaService.startBenVideoDetailActivity does. */
    private fun openVideoDetail(params: String) {
        driver.activity.startActivity(Intent(driver.activity, BenVideoDetailActivity::class.java).putExtra("benVideoParams", params))
        driver.idle()
    }

    @Test
    fun theVideoDetailShowsTheVideoAndItsRelatedVideo() {
        hostPage()
        openVideoDetail("""{"videoId":"8102","classId":"31","benRecommendedTid":"31"}""")
        assertTrue(driver.activity is BenVideoDetailActivity)

        driver.waitFor { driver.texts().any { it.startsWith("相关推荐") } }

        val texts = driver.texts()
        assertTrue(texts.contains("长沙地铁6号线全线贯通试运行"))
        // the related one: the newest other video of the same class
        assertTrue(texts.contains("相关推荐：湘江边的清晨：橘子洲头晨练的人们"))
        assertTrue(driver.server.requests.any { it.contains("benshipin/getNewsDetail") && it.contains("id=8102") })
        assertTrue(driver.server.requests.any { it.contains("benshipin/getVideoList") && it.contains("tid=8102") })
    }

    @Test
    fun aVideoThatIsGoneIsReported() {
        hostPage()
        openVideoDetail("""{"videoId":"9999"}""")
        driver.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("啊哦！找不到该视频了！！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDetailWithoutAVideoClosesAtOnce() {
        hostPage()
        openVideoDetail("{}")

        assertEquals("数据错误", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.activity !is BenVideoDetailActivity)
    }

    /** Opens the short-video detail the way MediaService.startBenVideoDetailActivity does in the special build. */
    private fun openShortVideoDetail(params: String) {
        driver.activity.startActivity(Intent(driver.activity, ShortVideoDetailActivity::class.java).putExtra("benVideoParams", params))
        driver.idle()
    }

    @Test
    fun theShortVideoDetailPlaysTheVideoThenTheFeedAfterIt() {
        hostPage()
        openShortVideoDetail("""{"videoId":"8102","classId":"31"}""")
        assertTrue(driver.activity is ShortVideoDetailActivity)

        driver.waitFor { driver.texts().contains("湘江边的清晨：橘子洲头晨练的人们") }

        assertTrue(driver.texts().contains("长沙地铁6号线全线贯通试运行"))
        assertTrue(driver.server.requests.any { it.contains("benshipin/getNewsDetail") && it.contains("id=8102") })
        // the feed after it: the videos not yet seen (tid), those of the same class first
        assertTrue(driver.server.requests.any { it.contains("benshipin/getVideoList") && it.contains("tid=8102") })
    }

    @Test
    fun aShortVideoDetailWithoutAVideoClosesAtOnce() {
        hostPage()
        openShortVideoDetail("{}")

        assertEquals("数据错误", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.activity !is ShortVideoDetailActivity)
    }
}
