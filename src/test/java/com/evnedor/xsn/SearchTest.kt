package com.evnedor.xsn

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.common.actionbar.composables.openSearch
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivity
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.aichat.AiChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search, against the stand-in's news, complaints and government questions. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val driver = AppDriver()

    /** Opens the search page the way the action bar's search button does. */
    private fun openSearchPage(type: Int, ready: () -> Boolean = { true }) {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.waitFor(30_000) { HotSearchInstance.hotSearchList.isNotEmpty() && ready() }
        openSearch(driver.activity, type)
        driver.idle()
        assertTrue(driver.activity is SearchActivityV2)
    }

    private fun search(keyword: String) {
        driver.activity.findViewById<EditText>(R.id.etSearch).setText(keyword)
        driver.tap("搜索")
    }

    @Test
    fun aKeywordFindsTheNewsHoldingItAndIsKeptInTheHistory() {
        openSearchPage(0)
        search("长沙")
        driver.waitFor(30_000) { driver.texts().contains("长沙新增三座城市公园") }
        val texts = driver.texts()
        assertTrue(texts.contains("长沙地铁6号线东延段开通运营"))
        assertFalse(texts.contains("张家界迎来冬季旅游旺季"))
        assertTrue(driver.server.requests.any { it.contains("search/searchNews") })
        // the ordinary build keeps its history under type 3
        assertEquals(listOf("长沙"), SharedPreferencesTools.getSearchHistory("3"))
    }

    @Test
    fun aSearchAfterTheScreenTurnsListsItsResults() {
        openSearchPage(0)
        driver.rotate()
        search("长沙")
        // the landscape screen shows only the first results of each page (the news page, then 湘问)
        driver.waitFor(30_000) { driver.texts().contains("长沙橘子洲焰火晚会") }
        assertTrue(driver.texts().toString(), driver.texts().contains("夜间施工噪音扰民，影响居民休息"))
    }

    /** Opens the old channel search (nothing in the sources opens it) from the home page and searches the keyword. */
    private fun oldSearch(keyword: String): SearchActivity {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.activity.startActivity(Intent(driver.activity, SearchActivity::class.java))
        driver.idle()
        val search = driver.activity as SearchActivity
        search.findViewById<EditText>(R.id.search_text).setText(keyword)
        driver.tap("搜索")
        return search
    }

    /** The old search: a keyword finds the subscribed channel whose name holds it and the news, and is kept in its history. */
    @Test
    fun theOldSearchFindsTheChannelAndTheNews() {
        val search = oldSearch("长沙")
        driver.waitFor(30_000) { driver.texts().contains("长沙地铁6号线东延段开通运营") }
        assertFalse(driver.texts().contains("张家界迎来冬季旅游旺季"))
        assertEquals(1, search.findViewById<RecyclerView>(R.id.channel_results_recyclerview).adapter!!.itemCount)
        assertEquals(listOf("长沙"), search.loadHistory())
    }

    /** The old search: a search that the server refuses ends the loading and offers a retry. */
    @Test
    fun theOldSearchShowsASearchThatTheServerRefuses() {
        oldSearch(" ")
        driver.waitFor(30_000) { driver.texts().any { it.endsWith("点击重试") } }
        assertTrue(driver.texts().toString(), driver.texts().contains("请输入关键词\n点击重试"))
    }

    @Test
    fun hotWordsAreListedHottestFirstAndSearchedWhenTapped() {
        openSearchPage(0)
        val texts = driver.texts()
        assertTrue(texts.contains("热搜榜"))
        val hot = texts.filter { it in listOf("寒潮预警", "长沙地铁", "湘菜", "橘子洲") }
        assertEquals(listOf("寒潮预警", "长沙地铁", "湘菜", "橘子洲"), hot)
        driver.tap("寒潮预警")
        driver.waitFor(30_000) { driver.texts().contains("省气象台发布寒潮蓝色预警") }
        assertTrue(driver.texts().contains("推送：湖南发布今冬首个寒潮预警"))
    }

    /** The 湘问 tab's search button opens the search on 湘问 (type 1), which finds only published complaints. */
    @Test
    fun theXiangwenSearchShowsOnlyPublishedComplaints() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).tap("湘问")
        driver.waitFor(30_000) { HotSearchInstance.hotSearchList.isNotEmpty() }.tap("搜索")
        assertTrue(driver.activity.toString(), driver.activity is SearchActivityV2)
        assertEquals(1, driver.activity.intent.getIntExtra("type", 0))
        search("公交")
        driver.waitFor(30_000) { driver.texts().contains("公交站台长期无站牌，乘客无法查看线路") }
        assertEquals(2, driver.activity.findViewById<ViewPager>(R.id.mSearchResultViewPager).currentItem)
        search("退货")
        driver.waitFor(10_000) { !driver.texts().contains("公交站台长期无站牌，乘客无法查看线路") }
        assertTrue(driver.texts().contains("没有找到相关内容"))
        // the complaint under review is not searchable
        assertFalse(driver.texts().contains("网购家电七天无理由退货被拒"))
    }

    @Test
    fun theDateFilterKeepsNewsToTheChosenPeriod() {
        openSearchPage(0)
        search("臭豆腐")
        driver.waitFor(30_000) { driver.texts().contains("长沙臭豆腐入选湖湘名小吃") }
        // the stand-in dates its news relative to today: this one is ten days old
        driver.tap("不限时间").tap("一天内")
        driver.waitFor(10_000) { !driver.texts().contains("长沙臭豆腐入选湖湘名小吃") }
        assertTrue(driver.texts().contains("一天内"))
        assertTrue(driver.server.requests.any { it.contains("search/searchNews") && Regex("starttime=\\d").containsMatchIn(it) })
        driver.tap("一天内").tap("一个月内")
        driver.waitFor(10_000) { driver.texts().contains("长沙臭豆腐入选湖湘名小吃") }
    }

    /** A second search lists its own newest news, whatever page the first one reached. */
    @Test
    fun aSecondSearchListsItsNewestNews() {
        openSearchPage(0)
        search("长沙")
        driver.waitFor(30_000) { driver.texts().contains("长沙地铁6号线东延段开通运营") }
        val secondPage = { driver.server.requests.any { it.contains("search/searchNews?") && it.contains("&page=1&") } }
        driver.scroll().scroll().waitFor(10_000, secondPage)
        assertTrue(secondPage())
        search("湘江新区")
        driver.waitFor(30_000) { driver.texts().contains("湘江新区2026年重点项目集中开工仪式") }
        assertTrue(driver.texts().contains("湘江新区2026年重点项目集中开工仪式"))
    }

    /** 标题搜索 finds a word in titles only, 全文搜索 in the text too; a title search that finds nothing goes on in the full text. */
    @Test
    fun theTitleSearchKeepsToTitlesAndGoesOnInTheFullText() {
        openSearchPage(0)
        search("门票")
        driver.waitFor(30_000) { driver.texts().contains("辣评：景区门票降价更要降“隐形门槛”") }
        assertFalse(driver.texts().contains("张家界迎来冬季旅游旺季"))
        driver.tap("标题搜索").tap("全文").waitFor(10_000) { driver.texts().contains("张家界迎来冬季旅游旺季") }
        assertTrue(driver.texts().contains("辣评：景区门票降价更要降“隐形门槛”") && driver.texts().contains("张家界迎来冬季旅游旺季"))
        driver.tap("全文搜索").tap("标题").wait(1000)
        search("黄花机场")
        driver.waitFor(30_000) { driver.texts().contains("长沙地铁6号线东延段开通运营") }
        assertTrue(driver.texts().contains("长沙地铁6号线东延段开通运营") && driver.texts().contains("全文搜索"))
    }

    /**
     * The assistant button of the search page (视听 → 搜索) shows when the config's agent is on; for a logged-in user it
     * opens the AI chat (IAgentService).
     */
    @Test
    fun theAssistantButtonOpensTheAiChat() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).logIn()
        driver.tap("视听").tap("搜索").waitFor(30_000) { driver.activity is SearchActivityV2 }
        val button = driver.activity.findViewById<android.view.View>(R.id.vocchat)
        assertEquals(android.view.View.VISIBLE, button.visibility)
        button.performClick()
        driver.idle()
        assertTrue(driver.activity.toString(), driver.activity is AiChatActivity)
    }
}
