package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.LeaderFragmentActivity
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.TvRadioLiveActivity
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.WatchTvXianChangActivity
import cn.com.elrotor.mobile.xhnnews.xiangzheng.LeaderDetailActivity
import cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailComposeActivity
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance

/**
 * The government leaders directory and the county TV / radio / on-site live lists,
 * started with the intents NewsService builds for them (requestCommentCount, openNewsPage, openSubscribe).
 */
@RunWith(RobolectricTestRunner::class)
class LeaderTest {
    @get:Rule
    val driver = AppDriver()

    private val app get() = ComposeBaseApplication.instance!!

    private fun leaders(title: String?, type: String) =
        Intent(app, LeaderFragmentActivity::class.java).putExtra("title", title).putExtra("type", type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun tvRadio(type: String) =
        Intent(app, TvRadioLiveActivity::class.java).putExtra("type", type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** NewsService.requestCommentCount(title, "2"): a tab per department of level 2, each listing its leaders. */
    @Test
    fun theDirectoryHasATabPerDepartmentWithItsLeaders() {
        driver.start(leaders(null, "2")).waitFor { driver.texts().contains("周建明") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("领导人", "县委", "县政府", "周建明", "李秀兰", "县委书记，主持县委全面工作。")))
        // the level-3 department is not a tab, and the first tab lists only its own department
        assertFalse(texts.contains("县人大"))
        assertTrue(driver.server.requests.any { it.contains("leader/getGovList") && it.contains("leader_level=2") })
        assertTrue(driver.server.requests.any { it.contains("leader/getLeaderList") && it.contains("leader_gov=1") })
    }

    /** Type "1": one list of every leader, with no department filter. */
    @Test
    fun typeOneListsAllLeadersWithoutTabs() {
        driver.start(leaders("政务", "1")).waitFor { driver.texts().contains("陈德胜") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("政务", "周建明", "王立新", "陈德胜")))
        assertFalse(driver.server.requests.any { it.contains("leader/getGovList") })
        assertFalse(driver.server.requests.any { it.contains("leader_gov=") })
    }

    /** A tap on a leader of the list opens the detail: name, duties, and the résumé page asked for by the leader's id. */
    @Test
    fun aTappedLeaderOpensTheDetailWithTheResume() {
        driver.start(leaders(null, "2")).waitFor { driver.texts().contains("李秀兰") }
        driver.tap("李秀兰").waitFor { driver.activity is LeaderDetailActivity && driver.webViews().isNotEmpty() }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("李秀兰", "县委副书记，负责党建和乡村振兴工作。")))
        // class_status "0": only the résumé page, the page switcher stays hidden
        assertFalse(texts.contains("相关新闻"))
        assertTrue(driver.server.requests.any { it.contains("news/getNewsDetail") && it.contains("id=7002") })
        val html = shadowOf(driver.webViews().single()).lastLoadDataWithBaseURL.data
        assertTrue(html, "历任县妇联主席" in html)
    }

    /** A leader with class_status "1": 相关新闻 lists his own news (asked by his id), newest first; a tapped one opens its article. */
    @Test
    fun aLeadersRelatedNewsListHisNewsNewestFirstAndOpenOne() {
        driver.start(leaders(null, "2")).waitFor { driver.texts().contains("周建明") }
        driver.tap("周建明").waitFor { driver.activity is LeaderDetailActivity }
        driver.tap("相关新闻").waitFor { driver.texts().contains("县委常委会召开会议 周建明主持") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.indexOf("周建明到城关镇调研冬季农业生产") in 0 until texts.indexOf("县委常委会召开会议 周建明主持"))
        assertTrue(driver.server.requests.any { it.startsWith("news/getNewsList") && it.contains("classid=7001") })
        driver.tap("周建明到城关镇调研冬季农业生产").waitFor { driver.activity is NewsDetailComposeActivity && driver.texts().contains("周建明到城关镇调研冬季农业生产") }
        assertTrue(driver.server.requests.any { it.contains("news/getNewsDetail") && it.contains("n7502") })
    }

    /** The leader's poster: 生成海报 under one of his news makes the leader page's poster, his picture drawn above it in the 分享海报 panel, whose platforms share. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLeadersPosterIsDrawnWithHisPictureForSharing() {
        driver.start(leaders(null, "2")).waitFor { driver.texts().contains("周建明") }
        driver.tap("周建明").waitFor { driver.activity is LeaderDetailActivity }
        driver.tap("相关新闻").waitFor { driver.texts().contains("周建明到城关镇调研冬季农业生产") }
        driver.tap("周建明到城关镇调研冬季农业生产").waitFor { driver.activity is NewsDetailComposeActivity && driver.texts().contains("生成海报") }
        // the article's own poster panel closes, then the article: the leader page shows its poster
        driver.tap("生成海报").wait(1000).back().back().waitFor { driver.activity is LeaderDetailActivity && driver.texts().contains("分享海报") }
        fun picture(v: android.view.View): android.graphics.Bitmap? = ((v as? android.widget.ImageView)?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picture(g.getChildAt(it)) } }
        val poster = picture(driver.windows().last())!!
        assertTrue(poster.getPixel(poster.width / 2, 1) != android.graphics.Color.WHITE)
        driver.tap("微信")
        assertEquals("分享失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** NewsService.openSubscribe("1"): the TV channels only. */
    @Test
    fun tvLiveListsTheTvChannels() {
        driver.start(tvRadio("1")).waitFor { driver.texts().contains("县电视台综合频道") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("电视直播", "县电视台综合频道", "县电视台公共频道")))
        assertFalse(texts.contains("县广播电台新闻综合广播"))
        assertTrue(driver.server.requests.any { it.contains("watchtv/getVideoCast") && it.contains("type=1") })
    }

    /** NewsService.openSubscribe("2"): the radio channels only. */
    @Test
    fun radioLiveListsTheRadioChannels() {
        driver.start(tvRadio("2")).waitFor { driver.texts().contains("县广播电台新闻综合广播") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("广播直播", "县广播电台新闻综合广播")))
        assertFalse(texts.contains("县电视台综合频道"))
    }

    /** The on-site live list shows the items it is given. */
    @Test
    fun onSiteLiveListsTheGivenItems() {
        val items = arrayListOf(
            News_ad().apply { ADName = "现场直播：县运动会开幕式"; LinkUrl = "http://127.0.0.1/live/scene1.html" },
            News_ad().apply { ADName = "现场直播：乡村振兴论坛"; LinkUrl = "http://127.0.0.1/live/scene2.html" },
        )
        driver.start(Intent(app, WatchTvXianChangActivity::class.java).putExtra("data", items)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("现场直播", "现场直播：县运动会开幕式", "现场直播：乡村振兴论坛")))
    }

    @Test
    fun tappingAnOnSiteLiveOpensItsPage() {
        val items = arrayListOf(
            News_ad().apply { ADName = "现场直播：县运动会开幕式"; LinkUrl = "http://127.0.0.1/live/scene1.html" },
            News_ad().apply { ADName = "现场直播：乡村振兴论坛"; LinkUrl = "http://127.0.0.1/live/scene2.html" },
        )
        driver.start(Intent(app, WatchTvXianChangActivity::class.java).putExtra("data", items)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        driver.tap("现场直播：乡村振兴论坛").idle()
        assertTrue(driver.activity is WebPageActivity)
        fun webView(v: android.view.View): android.webkit.WebView? = v as? android.webkit.WebView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        assertEquals("http://127.0.0.1/live/scene2.html", shadowOf(webView(driver.activity.window.decorView)).lastLoadedUrl)
    }

    /** The TV page's on-site lives (its column's banners) show their titles across the cell and open their pages. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anOnSiteLiveOnTheTvPageOpensItsPage() {
        driver.start().tap("同意").waitFor(30_000) { AppConfigInstance.appConfigData != null }
        driver.activity.startActivity(tvRadio("1"))
        driver.idle().waitFor { driver.texts().contains("现场直播：乡村振兴论坛") }
        fun title(v: android.view.View): android.widget.TextView? = (v as? android.widget.TextView)?.takeIf { it.text == "现场直播：乡村振兴论坛" }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { title(g.getChildAt(it)) } }
        assertTrue(title(driver.activity.window.decorView)!!.lineCount <= 2)
        driver.tap("现场直播：乡村振兴论坛")
        assertTrue(driver.activity is WebPageActivity)
        assertTrue(driver.webViews().single().url!!.endsWith("/live/scene2.html"))
    }
}
