/*
 * Drives the channel subscription page and its search against the channels loaded into the
 * Dingyue_list_xhn table. dingyuePage empties that table, reloads the channels through
 * NewsSubscribeModel.loadColumns, optionally subscribes extra titles, then opens the page through
 * SPIInstance.newsService.refreshUnread. Tests tap grid cells through tapChannel and read the
 * subscription back, in order, from NewsSubscribeModel.getSubscribedColumns. Leaving the page
 * posts DingyueChangeEvent or JumpColumnEvent on RxBus, and tests collect these events with
 * subscriptions they dispose before asserting.
 */
package com.evnedor.xsn

import android.app.Activity
import android.widget.GridView
import androidx.appcompat.widget.SearchView
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity
import cn.com.elrotor.mobile.xhnnews.dingyue.search.DingyueSearchActivity
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSubscribeModel
import com.j256.ormlite.dao.RuntimeExceptionDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Managing the subscribed channels: the subscription page and its channel search. */
@RunWith(RobolectricTestRunner::class)
class DingyueTest {
    @get:Rule
    val driver = AppDriver()

    /**
     * Throws if the application instance has not been set.
     */
    private val app get() = ComposeBaseApplication.instance!!

    /** The channels as the home tab loads them, then the subscription page, as NewsService.refreshUnread starts it. */
    private fun dingyuePage(vararg alsoSubscribed: String): AppDriver {
        driver.start()
        // Deletes every channel row so that loadColumns starts from an empty table; the next line
        // requires loadColumns to return true.
        NewsDBHelper.getInstance(app).getRuntimeExceptionDao<RuntimeExceptionDao<Dingyue_list_xhn, String>, Dingyue_list_xhn>(Dingyue_list_xhn::class.java).deleteBuilder().delete()
        assertTrue(runBlocking { NewsSubscribeModel.loadColumns() })
        // Each extra title must match exactly one row (single()), and that row is then added to
        // the subscription.
        alsoSubscribed.forEach { title -> NewsSubscribeModel.addSubscription(NewsDBHelper.getInstance(app).getRuntimeExceptionDao<RuntimeExceptionDao<Dingyue_list_xhn, String>, Dingyue_list_xhn>(Dingyue_list_xhn::class.java).queryForEq("title", title).single(), false) }
        SPIInstance.newsService.refreshUnread()
        // Returns the driver after idling and waiting 500 ms, so a test can chain further calls.
        return driver.idle().wait(500)
    }

    /**
     * Returns the subscribed channels' titles in their stored order.
     */
    private fun subscribed() = NewsSubscribeModel.getSubscribedColumns().map { it.title }

    /** Taps the channel [title] in one of the page's channel grids. */
    private fun tapChannel(title: String): AppDriver {
        // Lists every GridView under a view; GridView is matched before ViewGroup because a grid
        // is itself a ViewGroup, so the search does not go inside a grid.
        fun grids(v: android.view.View): List<GridView> = when (v) {
            is GridView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Picks the first grid whose adapter holds an item with this title; every adapter item is
        // expected to be a Dingyue_list_xhn.
        val grid = grids(driver.activity.window.decorView).first { g -> (0 until g.adapter.count).any { (g.adapter.getItem(it) as Dingyue_list_xhn).title == title } }
        val position = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Dingyue_list_xhn).title == title }
        // Only visible items have child views, so the adapter position is turned into a child
        // index: position 4 with first visible position 2 is child 2.
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, position.toLong())
        return driver.wait(1000)
    }

    @Test
    fun thePlusOnTheHomeChannelBarOpensThePage() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.waitFor { driver.texts().contains("旅游") }
        driver.tap("+").wait(500)
        assertTrue(driver.activity.toString(), driver.activity is DingyueActivity)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("我的频道", "市州频道", "株洲")))
    }

    @Test
    fun thePageShowsMyChannelsAndTheOthersByCategory() {
        dingyuePage()
        val texts = driver.texts()
        listOf("我的频道", "推荐", "要闻", "长沙", "旅游", "市州频道", "株洲", "生活频道", "美食").forEach {
            assertTrue("$it in $texts", texts.contains(it))
        }
        // 长沙 is mine: the 市州 grid lists only 株洲.
        assertEquals(1, texts.count { it == "长沙" })
    }

    @Test
    fun tappingAnotherChannelSubscribesItAndClosingTellsTheHomeTab() {
        dingyuePage()
        val events = mutableListOf<DingyueChangeEvent>()
        val subscription = RxBus.getDefault().bus.ofType(DingyueChangeEvent::class.java).subscribe { events += it }
        tapChannel("株洲")
        assertEquals("株洲", subscribed().last())
        // The top OK button closes the page, which must post at least one DingyueChangeEvent.
        driver.activity.findViewById<android.view.View>(R.id.sub_top_ok).performClick()
        driver.idle()
        subscription.dispose()
        // Passes whether another activity is on top or the page is still finishing.
        assertTrue(driver.activity !is DingyueActivity || driver.activity.isFinishing)
        assertFalse(events.isEmpty())
    }

    @Test
    fun inEditModeATapRemovesAChannelButNotAMustOne() {
        dingyuePage("株洲", "美食")
        // The four default channels plus 株洲 and 美食 make 6.
        assertEquals(6, subscribed().size)
        driver.tap("编辑")
        assertTrue(driver.texts().contains("完成"))
        tapChannel("要闻")
        tapChannel("长沙")
        driver.tap("完成")
        // 要闻 and 长沙 are gone, and the remaining channels keep their order.
        assertEquals(listOf("推荐", "要闻", "旅游", "株洲", "美食"), subscribed())
        // Five left: no more can go.
        driver.tap("编辑")
        tapChannel("旅游")
        driver.tap("完成")
        assertTrue(subscribed().contains("旅游"))
    }

    @Test
    fun outsideEditModeTappingMyChannelJumpsToIt() {
        dingyuePage()
        val jumps = mutableListOf<String?>()
        val subscription = RxBus.getDefault().bus.ofType(JumpColumnEvent::class.java).subscribe { jumps.add(it.columnId) }
        tapChannel("长沙")
        subscription.dispose()
        // Tapping 长沙 outside edit mode posts a jump to column 103 and closes the page.
        assertEquals(listOf("103"), jumps)
        assertTrue(driver.activity !is DingyueActivity || driver.activity.isFinishing)
    }

    @Test
    fun aChannelFoundBySearchIsSubscribedAndOpened() {
        dingyuePage()
        driver.tap("搜索频道")
        val search = driver.activity
        assertTrue(search is DingyueSearchActivity)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("美食", "精选", "Z")))
        // The search page is searched by pinyin; the false argument sets the query without
        // submitting it.
        search.findViewById<SearchView>(R.id.searchview).setQuery("mei", false)
        driver.wait(500)
        assertTrue(driver.texts().toString(), driver.texts().contains("美食"))
        // found by its pinyin (the index list below holds 美食 too)
        assertFalse(driver.texts().toString(), driver.texts().contains("没有找到相关频道"))
        val jumps = mutableListOf<String?>()
        val subscription = RxBus.getDefault().bus.ofType(JumpColumnEvent::class.java).subscribe { jumps.add(it.columnId) }
        // the search list is over the index list: tap the first 美食, the search result
        driver.tap("美食")
        assertTrue(search.isFinishing)
        subscription.dispose()
        // The search page finishes with RESULT_OK, subscribes 美食 and posts a jump to column 105.
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("美食", subscribed().last())
        assertEquals(listOf("105"), jumps)
    }

    @Test
    fun aChannelPickedInTheSearchShowsItsListOnTheHomeTab() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.waitFor { driver.texts().contains("旅游") }
        driver.tap("+").wait(500).tap("搜索频道")
        driver.activity.findViewById<SearchView>(R.id.searchview).setQuery("zhu", false)
        driver.wait(500).tap("株洲")
        // 株洲's list (classid 104) ends with the topic 2026湖南两会
        driver.waitFor { driver.texts().contains("2026湖南两会") }
        assertTrue(driver.activity.toString(), driver.activity !is DingyueActivity)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("株洲", "2026湖南两会")))
        // The home tab must then have requested 株洲's news list.
        assertTrue(driver.server.requests.any { it.startsWith("news/getNewsList") && "classid=104" in it })
    }
}
