/*
 * Robolectric UI tests for the news lists, each driving the app through the shared AppDriver rule.
 * A test taps by visible text and waits on a condition, then checks one or more of these: the
 * screen's texts, the requests logged by the driver's server, that server's stored JSON data, or
 * the current activity and its intent extras. Helpers provide the starting points. mainPage walks
 * through consent, splash and guide to the home tab. channelList opens a list screen straight
 * through the news-list service. homeChannel subscribes a channel on the channel page before
 * opening it. push hands a payload to the splash service. Checks on logged requests wait first,
 * because loads finish after the taps that start them. clickables and click reach Compose nodes
 * that no unique text identifies.
 */
package com.evnedor.xsn

import cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import com.evnedor.wxhn.newslist.readhistory.ReadHistoryActivity
import com.evnedor.wxhn.newslist.home.views.video.compose_video.NewsListInlineSharedPlayerRuntime
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.services.IHistoryService
import cn.com.elrotor.composebase.splashactivity.ISplashService
import cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailComposeActivity
import cn.com.elrotor.mobile.xhnnews.gallery.GalleryActivity
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiActivity
import cn.com.elrotor.mobile.xhnnews.editor.EditorListActivity
import cn.com.elrotor.mobile.xhnnews.column.ColumnActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai.TouSuBaoLiaoActivity
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenCompilationVideoActivity
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import android.widget.GridView
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import cn.com.elrotor.mobile.xhnnews.aibroadcast.AiBroadcastActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The news lists: the home feed, list screens, paging, favourites and reading history. */
@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    /**
     * JUnit creates a fresh rule, and so a fresh driver, for each test; every helper below acts on
     * this one driver and reads its activity, server and texts.
     */
    @get:Rule
    val driver = AppDriver()

    /**
     * The steps run in order: start, accept the consent dialog, skip the splash task, swipe past
     * two guide pages, then tap the button that leaves the guide; the final 3000 ms wait gives the
     * home feed time to load.
     */
    private fun mainPage(): AppDriver =
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)

    /** A channel's list screen, opened as IntentUtil's quick-news route opens it. */
    private fun channelList(classId: String, title: String): AppDriver {
        // The app is started before the service call, and the new activity is launched from it.
        driver.start()
        SPIInstance.newsListFragmentService.startQuickNewsActivity(classId, title, null)
        // idle() is returned so callers can chain waitFor straight onto the opened screen.
        return driver.idle()
    }

    /**
     * Idles before reading, so pending UI work has run; it matches a whole text, not part of one,
     * because it calls contains on the list of texts.
     */
    private fun showing(text: String) = driver.idle().texts().contains(text)

    /** From the start: subscribes channel [title] on the channel page ("+", a tap on it), then opens it on the home tab. */
    private fun homeChannel(title: String, first: String): AppDriver {
        // The "+" button opens the channel page, where channels are listed in GridViews rather
        // than in text nodes that tap could reach.
        mainPage().tap("+")
        // Walks the view tree depth first and gathers every GridView in it.
        fun grids(v: android.view.View): List<GridView> = when (v) {
            is GridView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Picks the first grid holding the title; first() throws, failing the test, when no grid
        // has it, and the cast assumes every adapter item is a Dingyue_list_xhn.
        val grid = grids(driver.activity.window.decorView).first { g -> (0 until g.adapter.count).any { (g.adapter.getItem(it) as Dingyue_list_xhn).title == title } }
        // The title's adapter position within that grid.
        val position = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Dingyue_list_xhn).title == title }
        // getChildAt counts only laid-out children, so the position is shifted by the first
        // visible one: position 7 with firstVisiblePosition 4 clicks child 3.
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, position.toLong())
        // After the subscription, back returns to the home tab, whose channel bar must show the
        // title before it can be tapped; the channel counts as open once its first item's text
        // appears.
        return driver.wait(1000).back().waitFor { showing(title) }.tap(title).waitFor { showing(first) }
    }

    /**
     * Logged requests are strings of path plus query; this keeps list loads, and tests then match
     * parts such as classid=101 or page=1 by substring.
     */
    private fun listRequests() = driver.server.requests.filter { it.startsWith("news/getNewsList") }

    /** A video opened from a list pages on to the list's next videos. */
    @Test
    fun aVideoOpenedFromAListPagesOnToTheNextVideos() {
        mainPage().tap("要闻").waitFor { showing("岳麓山红叶正当时，游客络绎不绝") }
        // Opening a video item leaves the list for the video detail activity.
        driver.tap("岳麓山红叶正当时，游客络绎不绝").waitFor { driver.activity is BenVideoDetailActivity }
        // the list's next videos come in after the page opens; once they are there, a scroll shows the next
        driver.waitFor { driver.scroll(); showing("湘江边的清晨：橘子洲头晨练的人们") }
        // The screen's texts go in as the message, so a failure shows what was displayed.
        assertTrue(driver.texts().toString(), showing("湘江边的清晨：橘子洲头晨练的人们"))
    }

    /** A comment sent on the video page counts at once beside its button. */
    @Test
    fun aCommentOnAVideoCountsAtOnce() {
        mainPage().tap("要闻").waitFor { showing("岳麓山红叶正当时，游客络绎不绝") }
        driver.tap("岳麓山红叶正当时，游客络绎不绝").waitFor { driver.activity is BenVideoDetailActivity }
        // The comment button first shows the count "0"; tapping it opens the input whose hint is
        // "写评论...", and after sending, the count must read "1".
        driver.waitFor { showing("0") }.tap("0").type("写评论...", "红叶真美").tap("发送").waitFor { showing("1") }
        assertTrue(driver.texts().toString(), showing("1"))
    }

    @Test
    fun theHomeFeedShowsTheChannelsAndTheNewsOfTheFirst() {
        // The default channel's first item shows that the home feed has loaded.
        mainPage().waitFor { showing("长沙地铁6号线东延段开通运营") }
        val texts = driver.texts()
        // Each label is checked alone, with the label and all texts in the message.
        listOf("推荐", "要闻", "长沙", "旅游", "长沙地铁6号线东延段开通运营").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        // The request for classid=101 ties the shown news to the first channel.
        assertTrue(listRequests().any { it.contains("classid=101") })
        // Another channel's tab shows its news.
        driver.tap("要闻").waitFor { showing("湖南外贸进出口总值创历史新高") }
        // A tab tap loads that channel's own list, here classid=102.
        assertTrue(listRequests().any { it.contains("classid=102") })
    }

    /** On the home tab, tapping 首页 again refreshes the shown channel's news. */
    @Test
    fun tappingTheHomeTabAgainRefreshesTheNews() {
        mainPage().waitFor { showing("长沙地铁6号线东延段开通运营") }
        // The count before the tap makes the check relative, so loads made during startup don't
        // matter: with 1 before, the wait ends at 2.
        val before = listRequests().count { it.contains("classid=101") }
        driver.tap("首页").waitFor { listRequests().count { it.contains("classid=101") } > before }
        assertTrue(listRequests().toString(), listRequests().count { it.contains("classid=101") } > before)
    }

    @Test
    fun openingANewsItemFromTheHomeFeedRecordsItInTheReadingHistory() {
        mainPage().waitFor { showing("长沙地铁6号线东延段开通运营") }
        // History is saved in preferences as JSON; the wait is on that store, since saving may
        // finish after the detail page opens.
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { SharedPreferencesTools.getReadHistoryJson().isNotEmpty() }
        assertTrue(driver.activity is NewsDetailComposeActivity)
        // Decoded with a Gson TypeToken for List<News_list>; the !! fails the test if decoding
        // gives null.
        val history = GsonUtils.fromJson<List<News_list>>(SharedPreferencesTools.getReadHistoryJson(),
            object : com.google.gson.reflect.TypeToken<List<News_list>>() {}.type)!!
        // The opened item must be the first history entry.
        assertEquals("n1001", history.first().newsID)
        assertEquals("长沙地铁6号线东延段开通运营", history.first().title)
    }

    /**
     * The h1200dp qualifier gives a tall screen, so items further down the feed are laid out and
     * can be found by text without scrolling.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun aSmartCardInTheFeedOpensItsPageWithAllItsNews() {
        mainPage().waitFor { showing("长沙地铁6号线东延段开通运营") }
        // The card shows its title, tags and first news in the feed (a tall screen: the 要闻 video stands above it).
        driver.tap("要闻").waitFor { showing("岳麓山红叶正当时，游客络绎不绝") }.waitFor { showing("湖南经济观察") }
        assertTrue(driver.texts().containsAll(listOf("#经济 #民生", "湘菜产业链年产值突破千亿元", "湘菜走出去，点赞！")))
        // Tapping the card's title opens its own page listing all its news.
        driver.tap("湖南经济观察").waitFor { driver.activity is SmartCardActivity }
        driver.waitFor { showing("衡阳：老旧小区改造惠及十万居民") }
        driver.tap("衡阳：老旧小区改造惠及十万居民").waitFor { driver.activity is NewsDetailComposeActivity }
        // The detail page's news id extra shows which item was opened.
        assertEquals("n1007", driver.activity.intent.getStringExtra(NewsDetailComposeActivity.EXTRA_NEWS_ID))
    }

    /** The card's like is its news's: posted with its id, and its article opens liked. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun aSmartCardsLikeIsSeenInItsArticle() {
        mainPage().waitFor { showing("长沙地铁6号线东延段开通运营") }
        driver.tap("要闻").waitFor { showing("湖南经济观察") }
        // The like button is found by its count; the count going from 128 to 129 shows the like
        // was taken.
        driver.tap("128").waitFor { driver.texts().contains("129") }
        // The like is posted as news/addZan with the card news's id, n1006.
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.startsWith("news/addZan?id=n1006") })
        // its share offers the news's address (the node after the like's)
        click(clickables().let { c -> c[c.indexOfFirst { it.second == listOf("129") } + 1].first })
        driver.tap("复制链接")
        // Reads the first item of the clipboard's primary clip; the safe calls make a missing clip
        // compare as null and fail.
        assertEquals("https://news.example/n1006.html", (driver.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip?.getItemAt(0)?.text)
        // back closes the share panel; the card page is then opened to reach the liked news.
        driver.back().tap("湖南经济观察").waitFor { showing("湘菜产业链年产值突破千亿元") }
        // The article is ready once its like button, labelled 点赞, is shown.
        driver.tap("湘菜产业链年产值突破千亿元").waitFor { driver.texts().contains("点赞") }
        driver.tap("点赞")
        // A second like in the article gives the toast saying it was already liked, so the card's
        // like is known there.
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast())
    }

    /** A clicked push notification, handed on as the push SDK's click handler does. */
    private fun push(json: String, title: String): AppDriver {
        driver.start()
        // The splash service is looked up through VocServiceLoader and given the activity, the
        // payload JSON and the notification title.
        VocServiceLoader.load(ISplashService::class.java).handlePushMessage(driver.activity, json, title)
        return driver.idle()
    }

    @Test
    fun aPushedNewsOpensItsDetailPage() {
        // Type "0" is a plain news item, opened by id.
        push("""{"type":"0","id":"n1004","classid":"101","from":"2","url":""}""", "省气象台发布寒潮蓝色预警")
        assertTrue(driver.activity.toString(), driver.activity is NewsDetailComposeActivity)
        assertEquals("n1004", driver.activity.intent.getStringExtra(NewsDetailComposeActivity.EXTRA_NEWS_ID))
    }

    @Test
    fun pushedTopicsAndGalleriesOpenTheirPagesAndUnknownTypesNothing() {
        // Type "1" is a topic, opened in ZhuantiActivity under the extra "id".
        push("""{"type":"1","id":"zt301","from":"0","url":"http://127.0.0.1/none.png"}""", "专题")
        assertTrue(driver.activity.toString(), driver.activity is ZhuantiActivity)
        assertEquals("zt301", driver.activity.intent.getStringExtra("id"))
        push("""{"type":"2","id":"n1002","classid":"101","from":"0","url":""}""", "湘江北去：一组图片看新时代的橘子洲")
        assertTrue(driver.activity.toString(), driver.activity is GalleryActivity)
        // Type "2" opens the gallery, whose extra key is "ID" in capitals.
        assertEquals("n1002", driver.activity.intent.getStringExtra("ID"))
        // Keeps the current activity so the unknown type can be checked against it.
        val before = driver.activity
        push("""{"type":"99","id":"n1001"}""", "")
        // Type "99" passes when the activity stays the same, or at least no detail page opens.
        assertTrue(driver.activity === before || driver.activity !is NewsDetailComposeActivity)
    }

    @Test
    fun aChannelListScreenShowsItsTitleAndNews() {
        // Classid 102 is opened directly, titled 要闻.
        channelList("102", "要闻").waitFor { showing("湖南外贸进出口总值创历史新高") }
        val texts = driver.texts()
        // The title shows as a text on the list screen.
        assertTrue(texts.toString(), texts.contains("要闻"))
        assertTrue(texts.toString(), texts.contains("省委常委会召开会议研究部署经济工作"))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun theNextPageIsAskedForWithTheFirstPagesLasttime() {
        channelList("101", "推荐").waitFor { showing("长沙地铁6号线东延段开通运营") }
        // The first list request of the screen.
        val first = listRequests().first()
        // The first page is page=0 and carries no lasttime parameter.
        assertTrue(first, first.contains("page=0") && !first.contains("lasttime"))
        // Five items fit on a page: near its end the list asks for the next one, with the first page's time.
        driver.waitFor { driver.idle(); listRequests().any { it.contains("page=1") } }
        // the newest item's time, as the stand-in dates it (relative to today)
        val newest = driver.server.json("news_lists").asJsonObject.getAsJsonObject("lists").getAsJsonObject("101").getAsJsonArray("items")[0].asJsonObject.get("PublishTime").asString
        // The next-page request must carry both page=1 and that time.
        assertTrue(listRequests().toString(), listRequests().any { it.contains("page=1") && it.contains("lasttime=$newest") })
    }

    @Test
    fun anEmptyNextPageEndsTheList() {
        // Channel 102's second page is empty, so the list shows its end footer.
        channelList("102", "要闻").waitFor { showing("没有更多了") }
        // The footer follows a page=1 request, not just the first load.
        assertTrue(listRequests().toString(), listRequests().any { it.contains("classid=102") && it.contains("page=1") })
        // The first page's news stay shown above the footer.
        assertTrue(driver.texts().contains("湖南外贸进出口总值创历史新高"))
    }

    @Test
    fun anUnknownChannelShowsTheFailureAndTriesAgainOnATap() {
        // No list exists for classid 999, so the screen shows its failure text.
        channelList("999", "无此栏目").waitFor { showing("加载失败，点击重试") }
        // Requests logged before the retry tap.
        val before = listRequests().size
        // Waits until the tap has logged at least one more list request.
        driver.tap("加载失败，点击重试").waitFor { listRequests().size > before }
        // the tap asks for the channel's first page again (a load still on its way may come in with it)
        assertTrue(listRequests().toString(), listRequests().drop(before).all { "classid=999" in it && "page=0" in it })
    }

    @Test
    fun theFirstPageIsShownFromTheCacheNextTime() {
        // The first visit loads channel 103 and lets the app keep its first page.
        channelList("103", "长沙").waitFor { showing("长沙新增三座城市公园") }
        // Leaves the screen before the server's data is changed.
        driver.back()
        // The server no longer has the channel: the list shows the page kept from the last time.
        driver.server.json("news_lists").asJsonObject.getAsJsonObject("lists").remove("103")
        // Reopens the same channel after the server has lost it.
        SPIInstance.newsListFragmentService.startQuickNewsActivity("103", "长沙", null)
        // Waits until a list request beyond the first visit's is logged, then 500 ms for the
        // failed reply to settle.
        driver.idle().waitFor { listRequests().size > 1 }.wait(500)
        driver.idle()
        // The news can only come from the page kept by the first visit.
        assertTrue(driver.texts().toString(), driver.texts().contains("长沙新增三座城市公园"))
    }

    @Test
    fun theReadingHistoryListsTheNewsReadNewestFirst() {
        driver.start()
        // The history service is loaded through VocServiceLoader, as the app loads it.
        val history = VocServiceLoader.load(IHistoryService::class.java)
        // n1001 is added twice with n1004 between, so the second add must move it back to the
        // front.
        listOf("n1001" to "长沙地铁6号线东延段开通运营", "n1004" to "省气象台发布寒潮蓝色预警", "n1001" to "长沙地铁6号线东延段开通运营")
            .forEach { (id, title) ->
                history.addHistory(id, GsonUtils.toJson(News_list().apply { newsID = id; this.title = title; ClassID = "101" }))
            }
        // Waits until the stored JSON holds n1004 and n1001 comes before it, so the reordering is
        // saved before the screen opens.
        driver.waitFor { SharedPreferencesTools.getReadHistoryJson().contains("n1004") && SharedPreferencesTools.getReadHistoryJson().indexOf("n1001") < SharedPreferencesTools.getReadHistoryJson().indexOf("n1004") }
        // The history screen is opened by class name in the app's package.
        driver.start(Intent().setClassName("com.evnedor.xsn", ReadHistoryActivity::class.java.name)).wait(500)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("阅读历史"))
        // Read twice, listed once, and first as the latest read.
        assertEquals(1, texts.count { it == "长沙地铁6号线东延段开通运营" })
        // A lower index in the texts means higher on the screen.
        assertTrue(texts.indexOf("长沙地铁6号线东延段开通运营") < texts.indexOf("省气象台发布寒潮蓝色预警"))
    }

    @Test
    fun favouritesAreKeptOnceAndListedInMyCollection() {
        driver.start()
        // A favourite is keyed here by news id and class id.
        val shoucang = Shoucang().apply { newsID = "n1006"; ClassID = "101"; title = "湘菜产业链年产值突破千亿元" }
        ShoucangUtil.addFavorite(shoucang, null)
        // A second, separate object with the same keys is added.
        ShoucangUtil.addFavorite(Shoucang().apply { newsID = "n1006"; ClassID = "101"; title = "湘菜产业链年产值突破千亿元" }, null)
        // checkShoucang gives 1 for the stored favourite, looked up by id, class id, "0" and "".
        assertEquals(1, ShoucangUtil.checkShoucang(driver.activity, "n1006", "101", "0", ""))
        // Only one row is kept, so the repeat add stored nothing new.
        assertEquals(1, ShoucangUtil.getAll(driver.activity).size)
        // Opens the favourites screen through the news-list service.
        SPIInstance.newsListFragmentService.startMyCollection()
        driver.idle().wait(500)
        driver.idle()
        assertTrue(driver.texts().toString(), driver.texts().contains("我的收藏"))
        assertTrue(driver.texts().toString(), driver.texts().contains("湘菜产业链年产值突破千亿元"))
        // Deleting with the same keys removes the favourite, so the check returns 0.
        ShoucangUtil.deleteFavorite("n1006", "101", "0", null)
        assertEquals(0, ShoucangUtil.checkShoucang(driver.activity, "n1006", "101", "0", ""))
    }

    @Test
    fun aChannelsBannerHeadsItsListAndOpensItsNews() {
        mainPage().waitFor { showing("长沙地铁6号线东延段开通运营") }
        // The 旅游 tab's banner title shows once its list has loaded.
        driver.tap("旅游").waitFor { showing("张家界天门山云海奇观") }
        // A second banner text is present alongside the first.
        assertTrue(driver.texts().toString(), driver.texts().contains("凤凰古城夜景美如画"))
        // The 旅游 tab loads classid 106.
        assertTrue(listRequests().any { it.contains("classid=106") })
        driver.tap("张家界天门山云海奇观").waitFor { driver.activity is NewsDetailComposeActivity }
        // The banner opens the detail page of its news, n6101.
        assertEquals("n6101", driver.activity.intent.getStringExtra(NewsDetailComposeActivity.EXTRA_NEWS_ID))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun aChannelsServicesRankingAndDepartmentsPublicationsShowAndOpenTheirPages() {
        mainPage().waitFor { showing("长沙地铁6号线东延段开通运营") }
        // Waits for the ranking's title, which comes after the service row.
        driver.tap("旅游").waitFor { showing("湖南旅游热榜") }
        // "1/2" is the department publications' page indicator; "1" is the ranking's first place.
        listOf("旅游服务", "景区预约", "交通出行", "1", "张家界国家森林公园游客量创新高", "部门发布", "1/2", "省文旅厅：冬季旅游惠民措施发布").forEach {
            assertTrue("$it in ${driver.texts()}", driver.texts().contains(it))
        }
        // A service tile opens a web page, with its address in the URL extra.
        driver.tap("景区预约").waitFor { driver.activity is WebPageActivity }
        assertEquals("https://service.example/scenic", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        // A department publication opens a news detail page.
        driver.back().tap("岳阳楼景区推出夜游项目").waitFor { driver.activity is NewsDetailComposeActivity }
        assertEquals("n6012", driver.activity.intent.getStringExtra(NewsDetailComposeActivity.EXTRA_NEWS_ID))
    }

    @Test
    fun aVoteInAListShowsItsOptionsWhenTappedAndSendsTheChoice() {
        channelList("103", "长沙").waitFor { showing("您最期待长沙哪个新地标？") }
        // The options stay hidden until the vote is tapped.
        assertFalse(driver.texts().toString(), driver.texts().contains("湘江新区城市客厅"))
        driver.tap("您最期待长沙哪个新地标？").waitFor { showing("湘江新区城市客厅") }
        // Nothing chosen: nothing is sent.
        driver.tap("投票")
        // No vote request may be logged at this point.
        assertFalse(driver.server.requests.toString(), driver.server.requests.any { it.startsWith("news/vote") })
        // Choose an option, send, and wait for the voted state.
        driver.tap("湘江新区城市客厅").tap("投票").waitFor { showing("您已投票") }
        // The server keeps votes in its data under news_actions, vote and then the vote id.
        val votes = driver.server.data["news_actions"]!!.asJsonObject.getAsJsonObject("vote").getAsJsonObject("vote301")
        // Option key "1" has one vote, the one just cast.
        assertEquals(1, votes.get("1").asInt)
        // The result line shows the count and share, as the screen gives it.
        assertTrue(driver.texts().toString(), driver.texts().contains("13票 61%"))
    }


    @Test
    fun notInterestedTakesTheItemOutOfTheListAndTellsTheServer() {
        channelList("104", "视频").waitFor { showing("视频｜洞庭湖候鸟翩翩起舞") }
        // The item's "×" opens a menu offering 不感兴趣.
        driver.tap("×").waitFor { showing("不感兴趣") }
        // Choosing it removes the item from the list at once.
        driver.tap("不感兴趣").waitFor { !showing("视频｜洞庭湖候鸟翩翩起舞") }
        // The next item is still shown, so only the one item went.
        assertTrue(driver.texts().toString(), driver.texts().contains("湘西非遗苗绣走进国际时装周"))
        // The report is sent after the item goes, so the test waits for it.
        driver.waitFor { driver.server.requests.any { it.startsWith("news/notInterest") } }
        val reports = driver.server.data["news_actions"]!!.asJsonObject.getAsJsonArray("not_interest")
        // The first report names the removed item, n4001, with type "1".
        assertEquals("n4001", reports[0].asJsonObject.get("id").asString)
        assertEquals("1", reports[0].asJsonObject.get("type").asString)
    }

    @Test
    fun aTopicInAListShowsItsNewsAlongATimelineAndOpensTheTopic() {
        // Channel 104's list holds a topic, shown along a timeline.
        channelList("104", "视频").waitFor { showing("2026湖南两会") }
        listOf("代表委员热议高质量发展", "政府工作报告中的民生清单", "查看全部").forEach {
            assertTrue("$it in ${driver.texts()}", driver.texts().contains(it))
        }
        // 查看全部 opens the topic in ZhuantiActivity.
        driver.tap("查看全部").waitFor { driver.activity is ZhuantiActivity }
        assertEquals("zt301", driver.activity.intent.getStringExtra("id"))
    }

    /** 株洲's live item plays in the list when scrolled to; the bar's 点击进入直播间 opens its live room. */
    @Test
    fun aPlayingLiveItemsBarOpensItsLiveRoom() {
        // Each poll scrolls once more, until the live item plays and its bar appears.
        homeChannel("株洲", "视频｜洞庭湖候鸟翩翩起舞").waitFor { driver.scroll(); showing("点击进入直播间") }
        driver.tap("点击进入直播间").waitFor { driver.activity is WebPageActivity }
        // The live room's address ends in the live stream's path.
        assertTrue(driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL)!!.endsWith("/live/l4003.mp4"))
    }

    @Test
    fun aVideoTappedInAListPlaysInPlaceAndKeepsItsUrl() {
        driver.start()
        // Auto-play off: only a tap plays the video.
        SharedPreferencesTools.setAutoPlaySetting("2")
        SPIInstance.newsListFragmentService.startQuickNewsActivity("104", "视频", null)
        driver.idle().waitFor { showing("01:36") }
        // With auto-play off, nothing is queued before the tap.
        assertEquals(null, NewsListInlineSharedPlayerRuntime.pendingVideoId.value)
        // The duration label is the tap target that starts inline play.
        driver.tap("01:36").wait(1000)
        // The shared inline player queues the video's full URL, the server's base URL plus its
        // path.
        assertEquals(driver.server.url + "video/v4001.mp4", NewsListInlineSharedPlayerRuntime.pendingVideoId.value)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun videoGroupsShowAsACarouselAndRowsOfCoversThatOpenTheirVideos() {
        // Channel 107 is opened directly and holds video groups.
        channelList("107", "精选").waitFor { showing("精选｜湖湘四季") }
        // "03:30" is a cover's duration; "更多" leads to the rest of a group.
        listOf("岳麓山的秋天", "精选｜竖屏看湖南", "橘子洲头看烟花", "精选｜非遗里的湖南", "浏阳花炮的制作", "03:30", "更多").forEach {
            assertTrue("$it in ${driver.texts()}", driver.texts().contains(it))
        }
        driver.tap("浏阳花炮的制作").waitFor { driver.activity is BenVideoDetailActivity }
        // The video page gets its parameters as one string extra, which must name n7031.
        assertTrue(driver.activity.intent.getStringExtra("benVideoParams")!!.contains("n7031"))
    }

    @Test
    fun aTopicOfDiscussionAndAnEditorsRecommendationShowInTheListAndMoreOpensTheRecommendedList() {
        channelList("108", "专栏").waitFor { showing("湘江边的守灯人") }
        listOf("编辑推荐", "一碗米粉里的长沙早晨", "#我为家乡代言#", "晒出家乡的美景美食，一起为湖南点赞", "岳阳：洞庭湖畔建起候鸟观测站").forEach {
            assertTrue("$it in ${driver.texts()}", driver.texts().contains(it))
        }
        // 更多 in the recommendation header opens the editor list.
        driver.tap("更多").waitFor { driver.activity is EditorListActivity }
        assertEquals("编辑推荐", driver.activity.intent.getStringExtra("title"))
        // That list loads through the same endpoint with classid=editor_recommend.
        driver.waitFor { listRequests().any { it.contains("classid=editor_recommend") } }
    }


    /** 要闻 holds a witness video, the AI broadcast, an ad and a row of short videos, each opening its page. */
    @Test
    @Config(qualifiers = "h3000dp")
    fun theFeedsWitnessAiBroadcastAdAndShortVideoCardsOpenTheirPages() {
        // The h3000dp screen lays out most of the feed; each poll scrolls until the short-video
        // row appears.
        mainPage().tap("要闻").waitFor { driver.scroll(); showing("湘江边的清晨：橘子洲头晨练的人们") }
        listOf("目击者", "天门山云海翻涌", "AI播报", "早安播报", "24小时热点", "湖南省两会胜利闭幕", "广告").forEach {
            assertTrue("$it in ${driver.texts()}", driver.texts().contains(it))
        }
        driver.tap("天门山云海翻涌").waitFor { driver.activity is WitnessDetailActivity }
        // The witness video opens its page with witnessId 9002.
        assertEquals("9002", driver.activity.intent.getStringExtra("witnessId"))
        // The AI broadcast's link opens the broadcast page.
        driver.back().tap("收听全部AI播报 >").waitFor { driver.activity is AiBroadcastActivity }
        driver.back().tap("广告").waitFor { driver.activity is WebPageActivity }
        // The ad opens a web page at its own address.
        assertEquals("https://ad.example/winter-hunan", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        driver.back().tap("湘江边的清晨：橘子洲头晨练的人们").waitFor { driver.activity is WebPageActivity }
        // A short video opens as a web page at the server's base URL plus its path.
        assertEquals(driver.server.url + "video/8101.html", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        // the witness header's 更多 goes to 视听
        driver.back().tap("更多").waitFor { showing("电视") }
    }

    /** 旅游's banner: the banner with a clip plays it in place when its turn comes. */
    @Test
    fun aBannersClipPlaysInline() {
        mainPage().tap("旅游").waitFor { showing("张家界天门山云海奇观") }
        // Waits up to 30 s, idling on each poll, for the clip's request, sent once the banner
        // reaches the slide with the clip and plays it.
        driver.waitFor(30_000) { driver.idle(); driver.server.requests.any { it.contains("video/v6103-mini.mp4") } }
        // The banner's other slide is also present.
        assertTrue(driver.texts().toString(), driver.texts().contains("湘西矮寨大桥云雾缭绕"))
    }

    /** 要闻's smart card with a video: a tap plays its video, not the article's page. */
    @Test
    @Config(qualifiers = "h3000dp")
    fun aSmartCardsVideoPlays() {
        mainPage()
        // Auto-play is turned off after startup and before 要闻 opens, so only the tap can start a
        // video.
        SharedPreferencesTools.setAutoPlaySetting("2")
        driver.tap("要闻").waitFor { showing("湖南文旅视频") }
        // The card's duration label, "02:05", is the tap target.
        driver.tap("02:05").wait(1000)
        // The card queues its own video URL in the inline player instead of opening the article.
        assertEquals(driver.server.url + "video/v1005.mp4", NewsListInlineSharedPlayerRuntime.pendingVideoId.value)
    }

    /** The clickable nodes (Compose semantics) of the windows, in order, with the texts under each. */
    private fun clickables(): List<Pair<SemanticsNode, List<String>>> {
        // Collected in pre-order, so tests can pick a neighbouring node by index.
        val out = mutableListOf<Pair<SemanticsNode, List<String>>>()
        // A node's own Text values come first, then its children's, so a button whose label sits
        // in a child still lists it.
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        fun node(n: SemanticsNode) {
            // Any node with an OnClick action counts, and its subtree is still searched for nested
            // clickables.
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) out += n to texts(n)
            n.children.forEach(::node)
        }
        fun view(v: View) {
            // Each Compose root found in the view tree is walked through its unmerged semantics
            // tree, so nested clickables stay separate nodes.
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) view(v.getChildAt(i))
        }
        // Every window is walked, so dialogs and panels are included.
        driver.windows().forEach(::view)
        return out
    }

    private fun click(node: SemanticsNode) {
        // Invokes the node's click action directly; nodes from clickables always carry OnClick,
        // and a null action is skipped.
        node.config[SemanticsActions.OnClick].action?.invoke()
        // Idles so the click's effects run before the next check.
        driver.idle()
    }

    @Test
    fun aTopNewsShowsItsTitleTag() {
        // The pinned news is at the top of the home feed.
        mainPage().waitFor { showing("湖南省两会胜利闭幕") }
        // Its title carries the 置顶 tag.
        assertTrue(driver.texts().toString(), driver.texts().contains("置顶"))
    }

    @Test
    fun aListVideoShowsItsChannel() {
        channelList("104", "株洲").waitFor { showing("视频｜洞庭湖候鸟翩翩起舞") }
        // the channel row under the video: its name, tappable
        assertTrue(clickables().toString(), clickables().any { it.second == listOf("视频") })
    }

    @Test
    fun theSharePanelUnderAListVideoOffersToFavouriteIt() {
        channelList("104", "株洲").waitFor { showing("视频｜洞庭湖候鸟翩翩起舞") }
        // the share icon stands just before the video's "×"
        val nodes = clickables()
        // In tree order, the share icon is the clickable just before the "×" node.
        click(nodes[nodes.indexOfFirst { it.second == listOf("×") } - 1].first)
        // The share panel is open once 分享到 shows.
        driver.waitFor { showing("分享到") }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("收藏", "复制链接")))
    }

    /** From 专栏: a topic of discussion (话题, IsAtlas 20) opens its topic page through the topic service, a column item (15) its channel page. */
    @Test
    @Config(qualifiers = "h3000dp")
    fun aTopicOfDiscussionOpensItsTopicPageAndAColumnItemItsChannel() {
        // Opens 专栏 from the home tab, then its discussion topic, which is open once the topic's
        // posts show.
        homeChannel("专栏", "#我为家乡代言#").tap("#我为家乡代言#").waitFor { driver.texts().contains("网友晒家乡") }
        assertTrue(driver.activity.toString(), driver.activity is ZhuantiActivity)
        // The topic page gets its id, ht801, as the "id" extra.
        assertEquals("ht801", driver.activity.intent.getStringExtra("id"))
        // the column item is on the list's next page
        driver.back().scroll().waitFor { showing("专栏｜旅游频道") }
        // The column item opens its channel's page, shown by that channel's news.
        driver.tap("专栏｜旅游频道").waitFor { showing("凤凰古城夜景美如画") }
        assertTrue(driver.activity.toString(), driver.activity is ColumnActivity)
        // a 政务 item (16) opens the government column: the complaints and tips by type
        driver.back().tap("政务｜投诉报料").waitFor(30_000) { showing("新房交付后墙体大面积开裂") }
        assertTrue(driver.activity.toString(), driver.activity is TouSuBaoLiaoActivity)
    }

    /** A video of a collection in a group of videos opens the collection player on that collection. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aVideoOfACollectionOpensTheCollectionPlayer() {
        // Opens 精选 from the home tab, then a video that belongs to a collection.
        homeChannel("精选", "精选｜非遗里的湖南").tap("湘西苗绣非遗传承人的一天").waitFor { driver.activity is BenCompilationVideoActivity }
        val params = driver.activity.intent.getStringExtra("benVideoParams")!!
        // The parameter string must name both the collection, 702, and the video, 8106.
        assertTrue(params, params.contains("702") && params.contains("8106"))
    }
}
