package com.evnedor.xsn

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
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
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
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

    // --- job 45: going back from a playing video article hands its video on to the floating window ---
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
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).logIn()
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.texts().contains("问记者") }
        driver.tap("问记者")
        assertTrue(driver.activity.toString(), driver.activity is ReporterQuestionSubmitActivity)
        assertEquals("n1001", driver.activity.intent.getStringExtra("newsId"))
    }

    /** 收藏 / 取消收藏 in a video article's player share panel, as on the page's own panel. */
    @Test
    fun theVideoPlayersSharePanelFavouritesTheArticle() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.tap("+").tap("专栏").wait(1000).back().wait(3000).tap("专栏").waitFor { driver.texts().contains("图集｜湘西的秋天") }
        val video = "橘子洲焰火晚会回归 市民江边共度周末"
        repeat(6) { if (video !in driver.texts()) driver.scroll() }
        driver.tap(video).waitFor { driver.texts().any { "橘子洲焰火晚会现场" in it } }
        driver.tap("分享").tap("收藏").idle()
        assertTrue(ShoucangUtil.getAll(null).any { it.newsID == "10003" })
        driver.tap("分享").tap("取消收藏").idle()
        assertTrue(ShoucangUtil.getAll(null).none { it.newsID == "10003" })
    }

    /** A 新湖南号 account's article shows the account's strip; scrolled past it, the top bar's 关注 follows the account, as its page then says. */
    @Test
    fun aSelfMediaArticleShowsItsAccountAndFollowsIt() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).logIn()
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
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.tap("长沙地铁6号线东延段开通运营").waitFor { driver.texts().contains("点赞") }
        driver.tap("点赞").waitFor { SharedPreferencesTools.isNewsZan("n1001") }
        assertEquals("1", BaseViewModel.getZanCount("n1001", ""))
    }
}
