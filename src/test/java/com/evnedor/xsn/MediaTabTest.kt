package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenCompilationVideoActivity
import cn.com.elrotor.mobile.xhnmedia.live.ui.home.LiveHomeActivity
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media tab's pages: the live home, the video collection player. */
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

    /** Opens a video collection as a list item does: IntentUtil with a collection router. */
    private fun openCollection(videoId: String, collectionId: String) {
        val router = BaseRouter()
        router.newsType = NewsType.VIDEO_COLLECTION
        router.id = videoId
        router.classId = "31"
        router.collection_id = collectionId
        router.collection_title = "湖南秋色"
        IntentUtil.navigate(driver.activity, router)
        driver.idle()
    }

    @Test
    fun aCollectionOpensOnItsVideoAndListsItsVideosInItsPanel() {
        hostPage()
        openCollection("8101", "701")
        assertTrue(driver.activity is BenCompilationVideoActivity)
        driver.waitFor { driver.texts().contains("湘江边的清晨：橘子洲头晨练的人们") }
        assertTrue(driver.server.requests.any { it.contains("zimeitihao/getCollectionVideoList") && it.contains("id=701") && it.contains("page=0") })

        // the header names the collection; tapping it opens the panel with the collection's videos
        driver.tap("湖南秋色")
        driver.waitFor { driver.texts().contains("岳麓山红叶正当时，游客络绎不绝") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("张家界天门山云海奇观"))
        // 8101 is the third video of the collection
        assertTrue(texts.toString(), texts.contains("3"))
        assertTrue(texts.toString(), texts.contains("/4个视频") || texts.contains("/3个视频"))
    }

    // --- the 视听 tab shows the sub-tabs of the app config's tab "3" ---

    private fun webViews(): List<WebView> {
        val out = mutableListOf<WebView>()
        fun find(v: View) {
            if (v is WebView && v.isShown) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        driver.windows().forEach(::find)
        return out
    }

    @Test
    fun theMediaTabShowsTheConfigsSubTabsAndATapOpensOne() {
        // the config comes when the app comes to the foreground (as in AppConfigTest)
        driver.start().tap("同意").home()
        driver.waitFor { AppConfigInstance.instance.getShortVideoNavList() != null }
        driver.skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)

        driver.tap("视听")
        // the witness list asks for its first page as soon as it is made: only the network's time passes
        driver.waitFor(3000) { driver.texts().contains("橘子洲头烟花秀") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("橘子洲头烟花秀"))
        assertTrue(texts.toString(), texts.containsAll(listOf("目击者", "直播", "电视")))
        // the first sub-tab is the witness feed with its categories
        assertTrue(texts.toString(), texts.containsAll(listOf("全部", "城事")))
        assertTrue(driver.server.requests.any { it.contains("shortvideo/getCategory") })

        // a web sub-tab opens its page
        driver.tap("电视").wait(1000)
        val pager = driver.activity.findViewById<androidx.viewpager.widget.ViewPager>(cn.com.elrotor.mobile.xhnmedia.R.id.mViewPager)
        assertEquals(2, pager.currentItem)
        assertTrue(webViews().map { shadowOf(it).lastLoadedUrl }.contains(driver.server.url + "tv/index.html"))
    }

    @Test
    fun theWitnessListsHotSortPutsTheMostLikedFirst() {
        driver.start().tap("同意").home()
        driver.waitFor { AppConfigInstance.instance.getShortVideoNavList() != null }
        driver.skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).tap("视听")
        driver.waitFor { driver.texts().contains("橘子洲头烟花秀") }

        driver.tap("最热")
        driver.waitFor { driver.texts().let { it.contains("天门山云海翻涌") && it.indexOf("洞庭湖候鸟归来") in 0 until it.indexOf("天门山云海翻涌") } }
        // 410 likes, then 342
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.indexOf("洞庭湖候鸟归来") in 0 until texts.indexOf("天门山云海翻涌"))
    }

    /** A tap on a witness video's like count in the list likes it, once. */
    @Test
    fun aTapOnAWitnessVideosLikeCountLikesItOnce() {
        driver.start().tap("同意").home()
        driver.waitFor { AppConfigInstance.instance.getShortVideoNavList() != null }
        driver.skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).tap("视听")
        driver.waitFor { driver.texts().contains("橘子洲头烟花秀") }

        driver.tap("128")
        assertTrue(driver.texts().toString(), driver.texts().contains("129"))
        driver.tap("129")
        assertFalse(driver.texts().toString(), driver.texts().contains("130"))
    }

    /** The witness page's round button (SubmitView) opens the submit form. */
    @Test
    fun theWitnessPagesButtonOpensTheSubmitForm() {
        driver.start().tap("同意").home()
        driver.waitFor { AppConfigInstance.instance.getShortVideoNavList() != null }
        driver.skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).tap("视听")
        driver.waitFor { driver.texts().contains("橘子洲头烟花秀") }

        driver.activity.findViewById<View>(cn.com.elrotor.mobile.xhnmedia.R.id.witness_submit_show).performClick()
        driver.idle()

        assertTrue(driver.activity is WitnessSubmitActivity)
        driver.waitFor { driver.texts().contains("随手拍") }
        assertTrue(driver.server.requests.any { it.contains("shortvideo/getVideoContentTags") })
    }
}
