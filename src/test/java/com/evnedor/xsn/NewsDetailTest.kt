package com.evnedor.xsn

import android.content.ClipboardManager
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.videoplayer.unified.floatwindow.FloatView
import cn.com.elrotor.mobile.xhnnews.detail.compose.NewsDetailComposeActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.submit.ReporterQuestionSubmitActivity
import cn.com.elrotor.mobile.xhnnews.column.ColumnActivity
import cn.com.elrotor.mobile.xhnnews.editor.EditorListActivity
import cn.com.elrotor.mobile.xhnnews.gallery.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The news article page (NewsDetailComposeActivity), started as NewsService starts it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailTest {
    @get:Rule
    val driver = AppDriver()

    private val title = "长沙湘江新区举办科技创新成果发布会"

    /** Opens article [id] with the intent NewsService.startNewsDetailActivity builds, and waits for [text]. */
    private fun open(id: String = "10001", classId: String = "12", text: String = title): AppDriver {
        val intent = NewsDetailComposeActivity.createIntent(
            ApplicationProvider.getApplicationContext(),
            NewsDetailComposeActivity.LaunchParams(newsId = id, classId = classId),
        )
        return driver.start(intent).waitFor { driver.texts().any { text in it } }
    }

    private fun <T : View> find(cls: Class<T>): List<T> {
        val out = mutableListOf<T>()
        fun walk(v: View) {
            if (cls.isInstance(v)) out += cls.cast(v)!!
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        driver.windows().forEach { walk(it) }
        return out
    }

    @Test
    fun anArticleShowsItsTitleAndTextFromTheServer() {
        open()
        assertTrue(driver.texts().toString(), driver.texts().contains(title))
        assertTrue(driver.server.requests.any { it.startsWith("news/getNewsDetail") && "tid=10001" in it })
        val html = shadowOf(find(WebView::class.java).single()).lastLoadDataWithBaseURL.data
        assertTrue(html, "集中发布了二十项科技创新成果" in html)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun anArticleOfAChannelOffersThatChannelsList() {
        mainPage()
            .waitFor { driver.texts().contains("旅游") }
        driver.tap("旅游").waitFor { driver.texts().contains("岳阳楼景区推出夜游项目") }
        driver.tap("岳阳楼景区推出夜游项目").waitFor { driver.texts().contains("查看更多相关内容 >") }
        driver.tap("查看更多相关内容 >")
        driver.waitFor { driver.activity is ColumnActivity }
        assertEquals("106", driver.activity.intent.getStringExtra("ParentID"))
        driver.waitFor { driver.texts().contains("凤凰古城夜景美如画") }
        assertTrue(driver.texts().toString(), driver.texts().contains("凤凰古城夜景美如画"))
    }

    @Test
    fun aPostedCommentIsListedUnderTheReadersName() {
        driver.start().logIn()
        open().waitFor { driver.texts().contains("为家乡的科技进步点赞！") }
        driver.tap("写评论...")
        find(EditText::class.java).single().setText("成果转化要加快")
        driver.tap("发送").waitFor { driver.texts().contains("成果转化要加快") }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("成果转化要加快", "湘江边的读者")))
        assertTrue(driver.server.requests.any { it.startsWith("comment/addComment") })
        // the head's count and the comment section's tell one count
        val counts = driver.texts().filter { it.startsWith("评论 ") }
        assertTrue(counts.toString(), counts.size == 2 && counts.distinct().size == 1)
    }

    @Test
    fun aLikeCountsOnce() {
        open().waitFor { driver.texts().contains("8") }
        driver.tap("点赞").waitFor { driver.texts().contains("9") }
        assertTrue(driver.texts().toString(), driver.texts().contains("9"))
        driver.tap("点赞")
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast())
        assertEquals(1, driver.server.requests.count { it.startsWith("comment/newsupdate") })
    }

    @Test
    fun aCommentEarnsItsPoints() {
        driver.start().logIn()
        open().waitFor { driver.texts().contains("为家乡的科技进步点赞！") }
        driver.waitFor { AppPointsInfo.hasRule(AppPointsInfo.ruleIdFive) }
        driver.tap("写评论...")
        find(EditText::class.java).single().setText("成果转化要加快")
        driver.tap("发送")
        val awards = driver.server.json("usergrow").asJsonObject.getAsJsonArray("awards")
        driver.waitFor { awards.any { it.asJsonObject.get("ruleId").asString == "5" } }
        assertTrue(awards.toString(), awards.any { it.asJsonObject.get("ruleId").asString == "5" })
    }

    @Test
    fun theSharePanelFavouritesTheArticle() {
        open()
        driver.tap("分享").tap("收藏").idle()
        assertEquals(1, ShoucangUtil.checkShoucang(null, "10001", "12", "0", null))
        // kept with the article's time in seconds (as the stand-in dates it), as the favourites list reads it
        assertEquals(driver.server.json("news_detail").asJsonArray[0].asJsonObject.get("PublishTime").asLong, ShoucangUtil.getAll(null).single().PublishTime)
        driver.tap("分享")
        assertTrue(driver.texts().toString(), driver.texts().contains("取消收藏"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyLabelOfTheSharePanelReadsWhole() {
        open()
        driver.tap("分享")
        val labels = find(TextView::class.java).filter { it.rootView === driver.windows().last() && it.hasOnClickListeners() }
        assertTrue(labels.map { it.text }.toString(), labels.size == 8 && labels.all { it.lineCount == 1 })
    }

    @Test
    fun sharingToWeChatReportsFailure() {
        open()
        driver.tap("分享").tap("微信")
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theShareRowUnderTheArticleSharesStraightToAPlatform() {
        open()
        // NewsDetailShareView: poster, WeChat, WeChat Circle and (isShowSina) Weibo, without the panel
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("生成海报", "微信", "朋友圈", "微博")))
        driver.tap("朋友圈")
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.texts().contains("分享到"))
    }

    @Test
    fun aPosterOfTheArticleIsDrawnForSharing() {
        open()
        driver.tap("生成海报").idle()
        assertTrue(driver.texts().toString(), driver.texts().contains("分享海报"))
        val posters = find(ImageView::class.java).mapNotNull { (it.drawable as? BitmapDrawable)?.bitmap }
        assertTrue(posters.any { it.width > 0 && it.height > 100 })
        driver.tap("朋友圈")
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        open()
        driver.tap("写评论...").tap("发送")
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(driver.server.requests.any { it.startsWith("comment/addComment") })
    }

    @Test
    fun anArticleWithoutCommentsAsksForTheFirst() {
        open("10002", "15", "冬日岳麓山：红叶与初雪相映成趣").waitFor { driver.texts().any { "抢沙发" in it } }
        assertTrue(driver.texts().toString(), driver.texts().contains("暂无评论，快来抢沙发吧"))
    }

    @Test
    fun aMissingArticleShowsNoContent() {
        val intent = NewsDetailComposeActivity.createIntent(
            ApplicationProvider.getApplicationContext(),
            NewsDetailComposeActivity.LaunchParams(newsId = "99999"),
        )
        driver.start(intent).waitFor(3000) { driver.server.requests.any { "tid=99999" in it } }.wait(500)
        assertFalse(driver.texts().contains("写评论..."))
    }

    /** Opens the video article 10003 as the video list opens it, and waits for its player's title. */
    private fun openVideo(): AppDriver {
        val intent = NewsDetailComposeActivity.createIntent(
            ApplicationProvider.getApplicationContext(),
            NewsDetailComposeActivity.LaunchParams(newsId = "10003", classId = "31", newsType = NewsType.DETAIL_VIDEO),
        )
        return driver.start(intent).waitFor { driver.texts().any { "橘子洲焰火晚会现场" in it } }
    }

    @Test
    fun aVideoArticlePlaysItsVideoAtTheTop() {
        openVideo()
        // the video's own title over the player, and the player's surface: the source has the video's address
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("橘子洲焰火晚会现场") })
        assertTrue(find(TextureView::class.java).isNotEmpty())
        driver.tap("分享")
        assertTrue(driver.texts().toString(), driver.texts().contains("收藏"))
    }

    // --- going back from a playing video article hands its video on to the floating window ---
    @Test
    fun goingBackFromAPlayingVideoArticleHandsItsVideoToTheFloatingWindow() {
        ShadowSettings.setCanDrawOverlays(true)
        openVideo().waitFor { driver.server.requests.any { it.startsWith("media/10003.wav") } }.wait(1000)
        val page = driver.activity
        driver.back()
        // the floating window stands, plays the article's video on, and the page closed behind it
        val window = driver.windows().filterIsInstance<FloatView>().single()
        assertTrue(page.isFinishing)
        driver.waitFor(5000) { SPIInstance.videoFloatWindowService.playingState.value }
        assertTrue(SPIInstance.videoFloatWindowService.playingState.value)
        window.findViewById<View>(cn.com.elrotor.mobile.video.R.id.btn_close).performClick()
    }

    /** An article that takes questions (can_ask 1) shows the reporter button, which opens the ask page on it. */
    @Test
    fun theReporterButtonOfAnArticleThatTakesQuestionsOpensTheAskPage() {
        mainPage().logIn()
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.texts().contains("问记者") }
        driver.tap("问记者")
        assertTrue(driver.activity.toString(), driver.activity is ReporterQuestionSubmitActivity)
        assertEquals("n1001", driver.activity.intent.getStringExtra("newsId"))
    }

    /** The bottom bar's comment button scrolls to the comments, then offers 回到顶部, which scrolls back. */
    @Test
    fun theCommentButtonGoesToTheCommentsAndBackToTheTop() {
        mainPage()
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.texts().contains("终于通车了，上班方便多了！") }
        assertFalse(driver.texts().contains("回到顶部"))
        driver.tap("评论").wait(1000)
        assertTrue(driver.texts().toString(), driver.texts().contains("回到顶部"))
        driver.tap("回到顶部").wait(1000)
        assertTrue(driver.texts().toString(), driver.texts().contains("评论") && !driver.texts().contains("回到顶部"))
    }

    /** 复制 in a comment's menu puts the comment's text on the clipboard. */
    @Test
    fun copyInACommentsMenuPutsItsTextOnTheClipboard() {
        mainPage()
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.texts().contains("终于通车了，上班方便多了！") }
        driver.tap("终于通车了，上班方便多了！").tap("复制")
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        val clipboard = driver.activity.getSystemService(ClipboardManager::class.java)
        assertEquals("终于通车了，上班方便多了！", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    private fun articleHtml(): String = shadowOf(find(WebView::class.java).single()).lastLoadDataWithBaseURL.data

    /** Spreads two fingers apart over the middle of the page, as a reader enlarges the text. */
    private fun pinchOut(): AppDriver {
        val root = driver.activity.window.decorView
        val (x, y) = root.width / 2f to root.height / 2f
        val spread = root.resources.displayMetrics.density * 100
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, fingers: Int, gap: Float) {
            val props = Array(fingers) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(fingers) { i -> MotionEvent.PointerCoords().apply { this.x = if (i == 0) x - gap else x + gap; this.y = y; pressure = 1f; size = 1f } }
            val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fingers, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
            driver.wait(50)
        }
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        send(MotionEvent.ACTION_DOWN, 1, 20f)
        send(MotionEvent.ACTION_POINTER_DOWN or second, 2, 20f)
        send(MotionEvent.ACTION_MOVE, 2, 20f + spread / 2)
        send(MotionEvent.ACTION_MOVE, 2, 20f + spread)
        send(MotionEvent.ACTION_POINTER_UP or second, 2, 20f + spread)
        send(MotionEvent.ACTION_UP, 1, 20f + spread)
        return driver.idle()
    }

    /** The article's text follows the chosen size: at once after a pinch, and when it is opened again. */
    @Test
    fun theArticlesTextFollowsTheChosenSize() {
        mainPage()
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.webViews().isNotEmpty() }
        assertTrue(articleHtml(), "font-size:calc(17px * 1.0)" in articleHtml())
        pinchOut().wait(500)
        assertEquals("字号：大", ShadowToast.getTextOfLatestToast())
        assertTrue(articleHtml(), "font-size:calc(17px * 1.1)" in articleHtml())
        driver.back().tap("长沙地铁6号线东延段开通运营").waitFor { driver.webViews().isNotEmpty() }
        assertTrue(articleHtml(), "font-size:calc(17px * 1.1)" in articleHtml())
    }

    /** 更多 in the article's top bar opens the text size choice; the size chosen there is the article's at once. */
    @Test
    fun moreInTheTopBarOpensTheTextSizeChoice() {
        mainPage()
        driver.tap("关闭")
        repeat(3) { if ("张家界迎来冬季旅游旺季" !in driver.texts()) driver.scroll() }
        driver.tap("张家界迎来冬季旅游旺季").waitFor { driver.webViews().isNotEmpty() }
        driver.tap("更多")
        assertTrue(driver.activity.toString(), driver.activity is SettingFontSizeActivity)
        driver.tap("特大").back().wait(500)
        assertTrue(driver.activity.toString(), driver.activity is NewsDetailComposeActivity)
        assertTrue(articleHtml(), "font-size:calc(17px * 1.2)" in articleHtml())
    }

    /** 收藏 / 取消收藏 in a video article's player share panel, as on the page's own panel. */
    @Test
    fun theVideoPlayersSharePanelFavouritesTheArticle() {
        mainPage()
        // the config's 活动 pop-up closed first, so the scrolls move the list under it
        driver.tap("关闭").tap("+").tap("专栏").wait(1000).back().wait(3000).tap("专栏").waitFor { driver.texts().contains("图集｜湘西的秋天") }
        val video = "橘子洲焰火晚会回归 市民江边共度周末"
        driver.waitFor { video in driver.texts() || driver.scroll().texts().contains(video) }
        driver.tap(video).waitFor { driver.texts().any { "橘子洲焰火晚会现场" in it } }
        driver.tap("分享").tap("收藏").idle()
        assertTrue(ShoucangUtil.getAll(null).any { it.newsID == "10003" })
        driver.tap("分享").tap("取消收藏").idle()
        assertTrue(ShoucangUtil.getAll(null).none { it.newsID == "10003" })
    }

    /** A 新湖南号 account's article shows the account's strip; scrolled past it, the top bar's 关注 follows the account, as its page then says. */
    @Test
    fun aSelfMediaArticleShowsItsAccountAndFollowsIt() {
        mainPage().logIn()
        driver.tap("关注").waitFor { driver.texts().contains("张家界文旅") }
        driver.tap("张家界文旅").waitFor { driver.texts().contains("张家界天门山玻璃栈道冬季开放时间公布") }
        driver.tap("张家界天门山玻璃栈道冬季开放时间公布").waitFor { driver.activity is NewsDetailComposeActivity && driver.texts().contains("张家界文旅") }
        assertFalse(driver.texts().toString(), driver.texts().contains("关注"))
        driver.scroll().waitFor { driver.texts().contains("关注") }
        driver.tap("关注").waitFor { driver.texts().contains("已关注") }
        assertTrue(driver.server.requests.any { it.startsWith("xinhunanhao/changeFocus") })
        driver.back().waitFor { driver.texts().contains("已关注") }
        assertTrue(driver.texts().toString(), driver.texts().contains("已关注"))
    }

    /** The article's like is the one record of the item's like that its list row reads (the row's count). */
    @Test
    fun anArticlesLikeIsTheRecordItsListRowReads() {
        mainPage()
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.texts().contains("点赞") }
        driver.tap("点赞").waitFor { SharedPreferencesTools.isNewsZan("n1001") }
        assertEquals("1", BaseViewModel.getZanCount("n1001", ""))
    }

    /** From the launcher to the main page, its feed loaded from the stand-in. */
    private fun mainPage(): AppDriver =
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
            .waitFor { driver.texts().contains("长沙地铁6号线东延段开通运营") }

    /** From the launcher, as a reader opens it: the feed's 长沙地铁6号线东延段开通运营 (n1001), with its pushes, related items, ad and more than ten comments. */
    private fun openFromFeed(): AppDriver {
        mainPage()
        return driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.texts().contains("写评论...") }
    }

    // --- the article's 编辑推送 through NewsDetailModel.getPushList: each opens its article, 更多 the editors' list ---
    @Test
    fun anArticlesPushesOpenTheirArticlesAndMoreOpensTheEditorsList() {
        openFromFeed().waitFor { driver.texts().contains("推送：湖南发布今冬首个寒潮预警") }
        val article = driver.activity
        driver.tap("推送：湖南发布今冬首个寒潮预警").waitFor { driver.activity !== article }
        assertTrue(driver.activity.toString(), driver.activity is NewsDetailComposeActivity)
        assertTrue(driver.server.requests.any { it.startsWith("news/getNewsDetail") && "tid=n7201" in it })
        driver.back().tap("更多").waitFor { driver.texts().contains("总编辑推荐：湘江两岸的冬日新景") }
        assertTrue(driver.activity.toString(), driver.activity is EditorListActivity)
    }

    // --- the article's related items under its related_title, each opening as its kind (a gallery as a gallery) ---
    @Test
    fun anArticlesRelatedItemsShowUnderTheirTitleAndAGalleryOpensAsAGallery() {
        openFromFeed().waitFor { driver.texts().contains("延伸阅读") }
        assertFalse(driver.texts().contains("相关推荐"))
        driver.tap("湘江北去：一组图片看新时代的橘子洲").waitFor { driver.activity is GalleryActivity }
        assertEquals("n1002", driver.activity.intent.getStringExtra("ID"))
    }

    // --- the article's ad, which opens its page ---
    @Test
    fun anArticlesAdOpensItsPage() {
        openFromFeed().waitFor { driver.texts().contains("广告") }
        driver.tap("广告").waitFor { driver.webViews().any { it.url == "https://news.example/ad1001.html" } }
        assertTrue(driver.webViews().map { it.url }.toString(), driver.webViews().any { it.url == "https://news.example/ad1001.html" })
    }

    // --- past ten comments, 查看更多评论 loads the next page ---
    @Test
    fun moreCommentsLoadsTheNextPage() {
        val oldest = "以后坐地铁去机场，再也不怕堵车了。"
        openFromFeed().waitFor { driver.texts().contains("查看更多评论") }
        assertFalse(driver.texts().contains(oldest))
        driver.tap("查看更多评论").waitFor { driver.texts().contains(oldest) }
        assertTrue(driver.server.requests.any { it.startsWith("comment/getCommentList") && "page=2" in it && "news_id=n1001" in it })
        assertFalse(driver.texts().contains("查看更多评论"))
    }
}
