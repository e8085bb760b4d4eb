package com.evnedor.xsn

import android.content.Intent
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.wxhn.newslist.NewsListActivity
import com.evnedor.wxhn.newslist.readhistory.ReadHistoryActivity
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.services.IHistoryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news lists: the home feed, list screens, paging, favourites and reading history. */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    @get:Rule
    val driver = AppDriver()

    private fun mainPage(): AppDriver =
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)

    /** A channel's list screen, opened as IntentUtil's quick-news route opens it. */
    private fun channelList(classId: String, title: String): AppDriver {
        driver.start()
        SPIInstance.newsListFragmentService.startQuickNewsActivity(classId, title, null)
        return driver.idle()
    }

    private fun listRequests() = driver.server.requests.filter { it.startsWith("news/getNewsList") }

    @Test
    fun anUnknownChannelShowsTheFailureAndTriesAgainOnATap() {
        channelList("999", "无此栏目").waitFor { driver.texts().contains("加载失败，点击重试") }
        val before = listRequests().size
        driver.tap("加载失败，点击重试").waitFor { listRequests().size > before }
        assertEquals(before + 1, listRequests().size)
    }

    @Test
    fun theReadingHistoryListsTheNewsReadNewestFirst() {
        driver.start()
        val history = VocServiceLoader.load(IHistoryService::class.java)
        listOf("n1001" to "长沙地铁6号线东延段开通运营", "n1004" to "省气象台发布寒潮蓝色预警", "n1001" to "长沙地铁6号线东延段开通运营")
            .forEach { (id, title) ->
                history.addHistory(id, GsonUtils.toJson(News_list().apply { newsID = id; this.title = title; ClassID = "101" }))
            }
        driver.waitFor { SharedPreferencesTools.getReadHistoryJson().contains("n1004") && SharedPreferencesTools.getReadHistoryJson().indexOf("n1001") < SharedPreferencesTools.getReadHistoryJson().indexOf("n1004") }
        driver.start(Intent().setClassName("com.evnedor.xsn", ReadHistoryActivity::class.java.name)).wait(500)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("阅读历史"))
        // Read twice, listed once, and first as the latest read.
        assertEquals(1, texts.count { it == "长沙地铁6号线东延段开通运营" })
        assertTrue(texts.indexOf("长沙地铁6号线东延段开通运营") < texts.indexOf("省气象台发布寒潮蓝色预警"))
    }

    @Test
    fun theListParamsTravelAsJson() {
        val params = NewsListParams().apply { title = "要闻"; classId = "102" }
        driver.start(Intent().setClassName("com.evnedor.xsn", NewsListActivity::class.java.name)
            .putExtra("NewsListFragmentParams", GsonUtils.toJson(params)))
        driver.waitFor { driver.texts().contains("湖南外贸进出口总值创历史新高") }
        assertFalse(listRequests().isEmpty())
    }
}
