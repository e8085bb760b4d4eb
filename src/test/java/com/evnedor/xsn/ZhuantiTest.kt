/*
 * Drives the app's topic screens end to end under Robolectric through the AppDriver rule, which
 * starts an activity, waits until given texts show and keeps the requests its server received.
 * Each test builds a topic intent with topic(), starts it, taps tags by their visible text, then
 * checks both the screen's texts and the request paths. A page that shows the right news but
 * fetches it by another endpoint or class id therefore fails. The whole-list request is expected
 * to carry classid zt301_1, the topic id with a suffix.
 */
package com.evnedor.xsn

import android.content.Intent
import android.view.ViewGroup
import android.widget.ViewFlipper
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailComposeActivity
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiActivity
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiMoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The legacy topic page: ZhuantiActivity with its tags and their news, the tag's full
 * list (ZhuantiMoreActivity), and the paged list of a single-tag topic.
 */
@RunWith(RobolectricTestRunner::class)
class ZhuantiTest {
    /**
     * A JUnit rule must be reachable as a public getter, which the get target gives this property.
     */
    @get:Rule
    val driver = AppDriver()

    /**
     * Read on each use; the !! fails the test at once if the application instance is not set.
     */
    private val app get() = ComposeBaseApplication.instance!!

    /** The intent NewsService.openZhuanti builds outside the isBenShiPin build. */
    private fun topic(id: String, title: String) =
        Intent(app, ZhuantiActivity::class.java).putExtra("id", id).putExtra("title", title).putExtra("pic", "")
            .putExtra("publishTime", 0L).putExtra("classCn", "").putExtra("from", "").putExtra("IsBigPic", 0).putExtra("BigPic", "")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @Test
    fun aTopicShowsItsTagsWithTheirFirstNews() {
        // Waiting for a tag name means the topic package has loaded and its tags are laid out
        // before any check runs.
        driver.start(topic("zt301", "2026湖南两会")).waitFor { driver.texts().contains("代表声音") }
        var texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("2026湖南两会"))
        assertTrue(texts.toString(), texts.contains("聚焦湖南省两会，关注代表委员的声音。"))
        // startsWith pins the path to the package endpoint, and the class id must be the topic id
        // given in the intent.
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.startsWith("zhuanti/getZhuantiPackage") && it.contains("classid=zt301") })
        // The head's banner fills its place and opens the news it names.
        val head = driver.activity.findViewById<ViewGroup>(R.id.zhuanti_ad_banner)
        val banner = head.getChildAt(0) as ViewFlipper
        // Equal heights show the flipper was laid out to fill its container rather than left at
        // zero.
        assertEquals(head.height, banner.height)
        // performClick runs the item's click handler directly; idle then lets the opened activity
        // start before the check.
        banner.currentView.performClick()
        driver.idle()
        // The news id extra is the failure message, so a wrong page reports what was opened.
        assertTrue(driver.activity.intent.getStringExtra(NewsDetailComposeActivity.EXTRA_NEWS_ID), driver.activity is NewsDetailComposeActivity)
        assertTrue(listOf("n1000", "n3012").contains(driver.activity.intent.getStringExtra(NewsDetailComposeActivity.EXTRA_NEWS_ID)))
        // Returning to the topic page lets the tag taps below act on it.
        driver.back()
        // A tag in the header jumps to its section.
        driver.tap("会议动态").waitFor { driver.texts().contains("湖南省两会胜利闭幕") }
        texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("政府工作报告解读：今年这样干"))
        // 会议动态 holds four news: the section shows the first three and offers the rest.
        assertTrue(texts.toString(), !texts.contains("省政协十三届五次会议开幕"))
        assertTrue(texts.toString(), texts.contains("查看全部"))
        // Tapping a second tag must swap the section's news, and waiting on one of its titles
        // confirms the switch.
        driver.tap("代表声音").waitFor { driver.texts().contains("人大代表：让乡村振兴的路越走越宽") }
        assertTrue(driver.texts().toString(), driver.texts().contains("人大代表：让乡村振兴的路越走越宽"))
    }

    @Test
    fun checkAllOpensTheTagsWholeList() {
        driver.start(topic("zt301", "2026湖南两会")).waitFor { driver.texts().contains("会议动态") }
        driver.tap("会议动态").waitFor { driver.texts().contains("查看全部") }
        // idle lets the whole-list activity start before its class is checked.
        driver.tap("查看全部").idle()
        assertTrue(driver.activity is ZhuantiMoreActivity)
        driver.waitFor { driver.texts().contains("省政协十三届五次会议开幕") }
        assertTrue(driver.texts().toString(), driver.texts().contains("省政协十三届五次会议开幕"))
        // The whole list comes from the tag news endpoint with the tag's own class id, not from
        // the topic package.
        assertTrue(driver.server.requests.any { it.startsWith("news/getTagNewsList") && it.contains("classid=zt301_1") })
    }

    @Test
    fun aSingleTagTopicListsTheTagsNewsPageByPage() {
        driver.start(topic("zt302", "长沙地铁建设进行时")).waitFor { driver.texts().contains("最新进展") }
        driver.tap("最新进展").waitFor { driver.texts().contains("地铁7号线首台盾构机始发") }
        // A second news of the same tag shows the list holds more than its first item.
        assertTrue(driver.texts().toString(), driver.texts().contains("长沙地铁6号线东延段开通运营"))
        // page=0 shows paging starts at zero for the first request.
        assertTrue(driver.server.requests.any { it.startsWith("news/getTagNewsList") && it.contains("classid=zt302_1") && it.contains("page=0") })
    }
}
