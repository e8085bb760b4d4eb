package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.xhnnews.Hot24News.Hot24NewsListActivity
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.BenHot24NewsListActivity
import cn.com.elrotor.mobile.xhnnews.column.ColumnActivity
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSubscribeModel
import cn.com.elrotor.mobile.xhnnews.column.subcolumn.SubColumnTabActivity
import cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailComposeActivity
import cn.com.elrotor.mobile.xhnnews.editor.EditorListActivity
import cn.com.elrotor.mobile.xhnnews.jinrilaping.JinRiLaPingListActivity
import cn.com.elrotor.mobile.xhnnews.newspaper.NewsPaperActivity
import cn.com.elrotor.mobile.xhnnews.push.PushListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking

/**
 * The channel and list screens of the news module, started with the intents NewsService builds for
 * them (NewsService itself joins the build once every screen it starts does).
 */
@RunWith(RobolectricTestRunner::class)
class ColumnTest {
    @get:Rule
    val driver = AppDriver()

    private val app get() = ComposeBaseApplication.instance!!

    private fun newTask(intent: Intent) = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** NewsService.clearCache(): the 24-hour hot list, most read first, with ranks and channel names. */
    @Test
    fun theHotListShowsTheMostReadFirst() {
        driver.start(newTask(Intent(app, BenHot24NewsListActivity::class.java)))
            .waitFor { driver.texts().contains("橘子洲焰火晚会本周六恢复燃放") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("橘子洲焰火晚会本周六恢复燃放"))
        val titles = listOf("橘子洲焰火晚会本周六恢复燃放", "直播：湘江新区重点项目集中开工", "湖南今年新增高标准农田超四百万亩")
        assertEquals(titles, texts.filter { it in titles })
        // Each row: its rank, title, type badge (视频 / 直播) and channel name.
        val first = texts.indexOf("橘子洲焰火晚会本周六恢复燃放")
        assertEquals(listOf("1", "橘子洲焰火晚会本周六恢复燃放", "视频", "长沙"), texts.subList(first - 1, first + 3))
        val second = texts.indexOf("直播：湘江新区重点项目集中开工")
        assertEquals(listOf("2", "直播：湘江新区重点项目集中开工", "直播", "要闻"), texts.subList(second - 1, second + 3))
        // Each row spans the list's width.
        fun list(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val rows = list(driver.activity.window.decorView)!!
        assertTrue((0 until rows.childCount).all { rows.getChildAt(it).width == rows.width })
        assertTrue(driver.server.requests.any { it.startsWith("news/getHot24News") })
    }

    /** NewsService.openWebPage(context, title): the editor's picks under a collapsing bar. */
    @Test
    fun theEditorsPicksPageHostsTheirList() {
        driver.start(newTask(Intent(app, EditorListActivity::class.java).putExtra("title", "编辑推荐")))
            .waitFor { driver.server.requests.any { it.startsWith("news/getNewsList") } }
        assertTrue(driver.texts().toString(), driver.texts().contains("编辑推荐"))
        assertTrue(driver.server.requests.any { it.startsWith("news/getNewsList") })
    }

    /** NewsService.clearNotifications(): today's sharp commentary, titled by default. */
    @Test
    fun theCommentaryListHasItsDefaultTitle() {
        driver.start(newTask(Intent(app, JinRiLaPingListActivity::class.java)))
        assertTrue(driver.texts().toString(), driver.texts().contains("今日辣评"))
    }

    /** 今日辣评's items are commentaries: each title over its summary and comment count (the stand-in counts its comments); a title opens its article. */
    @Test
    fun theCommentaryListShowsItsCommentaries() {
        driver.start(newTask(Intent(app, JinRiLaPingListActivity::class.java)))
            .waitFor { driver.texts().contains("辣评：让“烟火气”成为城市的底气") }
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("夜市、早点摊、街角小店") })
        assertTrue(driver.texts().toString(), driver.texts().contains("0评论"))
        driver.tap("辣评：让“烟火气”成为城市的底气").waitFor { driver.activity is NewsDetailComposeActivity }
        assertTrue(driver.activity.toString(), driver.activity is NewsDetailComposeActivity)
    }

    /** NewsService.openTopic(title): the pushed news list under the title given, back closes it. */
    @Test
    fun thePushListTakesItsTitleAndGoesBack() {
        driver.start(newTask(Intent(app, PushListActivity::class.java).putExtra("title", "往期推送")))
        assertTrue(driver.texts().toString(), driver.texts().contains("往期推送"))
        driver.activity.findViewById<android.view.View>(cn.com.elrotor.mobile.xhnnews.R.id.common_left).performClick()
        assertTrue(driver.activity.isFinishing)
    }

    /** NewsService.refreshNewsList(): this app's newspapers, the first one open; tapping another opens it. */
    @Test
    fun theNewspaperPageListsThisAppsPapers() {
        driver.start(newTask(Intent(app, NewsPaperActivity::class.java)))
            .waitFor { driver.texts().contains("三湘都市报") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("湖南日报"))
        assertTrue(texts.toString(), texts.contains("三湘都市报"))
        // The weekly is only in the Ben video build's list.
        assertFalse(texts.toString(), texts.contains("新湖南周刊"))
        assertEquals(2, texts.count { it == "湖南日报" }) // the title bar and the paper's name
        driver.tap("三湘都市报")
        assertEquals(2, driver.texts().count { it == "三湘都市报" })
    }

    /** NewsService.openReplyList(classId, title): the channel's sub-columns as tabs, in their order. */
    @Test
    fun aChannelWithSubColumnsShowsThemAsTabs() {
        driver.start(newTask(Intent(app, SubColumnTabActivity::class.java).putExtra("classid", "300").putExtra("title", "湖南")))
            .waitFor { driver.texts().contains("文旅") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("湖南"))
        // the tabs, in order, before the first tab's list
        assertEquals(listOf("时政", "长沙", "文旅"), texts.filter { it in listOf("时政", "长沙", "文旅") }.take(3))
        assertTrue(driver.server.requests.any { it.startsWith("news/getSubColumns") && it.contains("classid=300") })
    }

    /** A channel the server doesn't know: its message shows, and no tabs. */
    @Test
    fun anUnknownChannelShowsTheServersMessage() {
        driver.start(newTask(Intent(app, SubColumnTabActivity::class.java).putExtra("classid", "999").putExtra("title", "湖南")))
            .waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("栏目不存在", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.texts().toString(), driver.texts().contains("时政"))
    }

    /** NewsService.startColumnListActivity(...): a known channel's page, its name on top and its news below. */
    @Test
    fun aChannelPageShowsItsNews() {
        driver.start()
        runBlocking { NewsSubscribeModel.loadColumns() } // the channel table, as the home page fills it
        driver.start(newTask(Intent(app, ColumnActivity::class.java).putExtra("ParentID", "103").putExtra("ParentName", "长沙")))
            .waitFor { driver.texts().contains("长沙新增三座城市公园") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("长沙"))
        assertTrue(texts.toString(), texts.contains("长沙新增三座城市公园"))
        assertFalse(texts.toString(), texts.contains("凤凰古城夜景美如画"))
        assertTrue(driver.server.requests.any { it.startsWith("news/getNewsList") && it.contains("classid=103") })
    }

    /** A channel id that isn't a channel, and no sub-channel ids: the page says so and closes. */
    @Test
    fun aColumnWithoutChannelInfoCloses() {
        driver.start(newTask(Intent(app, ColumnActivity::class.java).putExtra("ParentID", "999").putExtra("ParentName", "未知")))
        assertEquals("频道信息有误", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.activity.isFinishing)
    }

    /** Sub-channel ids given (classIds): the page lists the news of all of them. */
    @Test
    fun aColumnOfSeveralChannelsListsThemAll() {
        driver.start(newTask(Intent(app, ColumnActivity::class.java).putExtra("classIds", "103,106").putExtra("ParentName", "城市")))
            .waitFor { driver.texts().contains("凤凰古城夜景美如画") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("城市", "长沙新增三座城市公园", "凤凰古城夜景美如画")))
        assertTrue(driver.server.requests.any { it.startsWith("news/getNewsList") && it.contains("classids=103") })
    }

    /** The editor's picks, the commentary and the pushed news: each page lists the server's list of its kind. */
    @Test
    fun eachListOfAKindShowsItsOwnItems() {
        driver.start(newTask(Intent(app, EditorListActivity::class.java).putExtra("title", "编辑推荐")))
            .waitFor { driver.texts().contains("总编辑推荐：湘江两岸的冬日新景") }
        assertTrue(driver.texts().toString(), driver.texts().contains("编辑精选：一位乡村教师的三十年"))
        driver.start(newTask(Intent(app, JinRiLaPingListActivity::class.java)))
            .waitFor { driver.texts().contains("辣评：让“烟火气”成为城市的底气") }
        driver.start(newTask(Intent(app, PushListActivity::class.java).putExtra("title", "往期推送")))
            .waitFor { driver.texts().contains("推送：湖南发布今冬首个寒潮预警") }
        assertFalse(driver.texts().toString(), driver.texts().contains("长沙新增三座城市公园"))
        val asked = driver.server.requests.filter { it.startsWith("news/getNewsList") }
        listOf("editor_recommend", "jinrilaping", "yaowen_push").forEach { kind ->
            assertTrue(asked.toString(), asked.any { it.contains("classid=$kind") })
        }
    }

    /** NewsService.openVideoList(keyword): the hot list of that keyword; without one, the 24-hour list. */
    @Test
    fun theHotListOfAKeywordShowsThatList() {
        driver.start(newTask(Intent(app, Hot24NewsListActivity::class.java).putExtra("keyword", "hncity")))
            .waitFor { driver.texts().contains("市州精选：常德河街灯会开幕") }
        assertFalse(driver.texts().toString(), driver.texts().contains("24小时热点：岳麓山雪景刷屏朋友圈"))
        driver.start(newTask(Intent(app, Hot24NewsListActivity::class.java)))
            .waitFor { driver.texts().contains("24小时热点：岳麓山雪景刷屏朋友圈") }
        assertTrue(driver.texts().toString(), driver.texts().contains("24小时热点：湘菜入选非遗名录"))
    }
}
