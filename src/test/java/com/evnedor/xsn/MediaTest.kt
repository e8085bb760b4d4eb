/*
 * Robolectric tests that drive the app's media screens through an AppDriver rule and the server it
 * exposes. They cover the float window fed a payload by the video float window service, and the
 * witness list presenter paged through a recording fake screen. They also cover the tip-off list,
 * the witness comment dialog, the witness detail, personal and submit pages, the witness feed
 * composable and the live notice view. Most tests start a bare host activity and open the screen
 * from it, then wait for a text or a recorded call before checking drawn texts against the
 * requests and JSON the server holds. The float window player is dismissed after every test, and
 * tests that need a login write it straight into shared preferences.
 */
package com.evnedor.xsn

import android.content.Intent
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.VideoFloatWindowPayload
import cn.com.elrotor.mobile.videoplayer.unified.floatwindow.FloatView
import cn.com.elrotor.mobile.videoplayer.unified.floatwindow.FloatWindowPlayer
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListActivity
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.BenBaoLiaoListViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessListPresenter
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessCommentListDialog
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalHomePageActivity
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.WitnessHomeComposable
import cn.com.elrotor.mobile.xhnmedia.live.ui.notice.LiveNoticeActivity
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeView
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel

/** The media area: video playback hand-offs, the media tab and its screens. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * The JUnit rule that gives each test its driver; hostPage, the tap chains, the server's
     * request log and its JSON all go through it.
     */
    @get:Rule
    val driver = AppDriver()

    /**
     * JUnit runs this after each test, pass or fail, because FloatWindowPlayer is reached
     * statically and a window shown by one test could otherwise still be counted by floatViews or
     * isShowing in the next.
     */
    @After
    fun closeFloatWindow() {
        FloatWindowPlayer.dismiss()
    }

    /**
     * Starts NoNetworkActivity by explicit class name in the app's package, only as a plain host:
     * tests start the screen under test from driver.activity or replace its content, so nothing
     * here depends on what that activity shows.
     */
    private fun hostPage() = driver.start(Intent().setClassName("com.evnedor.xsn", NoNetworkActivity::class.java.name))

    /**
     * Looks through every view the window manager holds, keeps only FloatView instances still
     * attached, and leaves out detached leftovers, so single() and isEmpty() count only the window
     * on screen now.
     */
    private fun floatViews() = WindowManagerGlobal.getInstance().windowViews.filterIsInstance<FloatView>()
        .filter { it.isAttachedToWindow }

    /**
     * Builds one fixed payload whose two actions only append a marker to the caller's lists:
     * handoffAction adds "handoff" and routeAction adds "open". A test can then check whether each
     * action ran, and how many times, without a real source page; startPositionMs 12_000 is twelve
     * seconds in.
     */
    private fun payload(handoffs: MutableList<String>, routes: MutableList<String>) = VideoFloatWindowPayload(
        url = "http://127.0.0.1/video/1.mp4",
        title = "湘江两岸灯光秀",
        startPositionMs = 12_000,
        muted = false,
        speed = 1f,
        isPortraitVideo = false,
        routeAction = { routes += "open" },
        handoffAction = { handoffs += "handoff" },
    )

    @Test
    fun aVideoPageHandsItsPlaybackToTheFloatWindowAndTheWindowLeadsBack() {
        hostPage()
        // Overlay permission is granted before the hand-off; the permission-less test further down
        // shows the service then declines and returns false.
        ShadowSettings.setCanDrawOverlays(true)
        val handoffs = mutableListOf<String>()
        val routes = mutableListOf<String>()

        val shown = SPIInstance.videoFloatWindowService.handoffToFloatWindow(driver.activity, payload(handoffs, routes))
        driver.idle()

        // The service returns true, and the single "handoff" entry shows handoffAction ran exactly
        // once, not once per window or per idle.
        assertTrue(shown)
        assertEquals(listOf("handoff"), handoffs)
        assertTrue(FloatWindowPlayer.isShowing())
        // single() also fails if a second FloatView were attached, so this checks that one
        // hand-off makes exactly one window.
        val window = floatViews().single()
        // a tap on the picture shows the controls; "返回原页面" opens the page the video came from
        ((window.getChildAt(1) as ViewGroup).getChildAt(0)).performClick()
        driver.idle()
        assertTrue(driver.texts().contains("返回原页面"))
        driver.tap("返回原页面")
        // A tap on the back-to-page control runs routeAction once, which is how the window hands
        // control back to the page that gave up its playback.
        assertEquals(listOf("open"), routes)
    }

    @Test
    fun closingTheFloatWindowReleasesItsPlayer() {
        hostPage()
        ShadowSettings.setCanDrawOverlays(true)
        SPIInstance.videoFloatWindowService.handoffToFloatWindow(driver.activity, payload(mutableListOf(), mutableListOf()))
        driver.idle()
        val window = floatViews().single()

        // The close button is found by its id in the video module's resources, not by text, since
        // it carries no label.
        window.findViewById<android.view.View>(cn.com.elrotor.mobile.video.R.id.btn_close).performClick()
        driver.idle()

        // Closing has three checks: the player no longer reports showing, no FloatView stays
        // attached, and the service's playingState flow drops to false, so listeners of that flow
        // see playback stop.
        assertFalse(FloatWindowPlayer.isShowing())
        assertTrue(floatViews().isEmpty())
        assertFalse(SPIInstance.videoFloatWindowService.playingState.value)
    }

    @Test
    fun withoutTheOverlayPermissionThePageKeepsItsPlayback() {
        hostPage()
        // With overlays refused, the hand-off must fail before anything else happens: no window is
        // added and handoffAction is never called, so the source page keeps its own playback.
        ShadowSettings.setCanDrawOverlays(false)
        val handoffs = mutableListOf<String>()

        val shown = SPIInstance.videoFloatWindowService.handoffToFloatWindow(driver.activity, payload(handoffs, mutableListOf()))

        assertFalse(shown)
        // No idle call is needed, because the refusal shows in the return value and in the
        // untouched list right away.
        assertTrue(handoffs.isEmpty())
        assertTrue(floatViews().isEmpty())
    }

    @Test
    fun onlyHttpVideoFilesCanFloat() {
        val service = SPIInstance.videoFloatWindowService
        // The cases pin the rule down: http and https both count, the extension check ignores case
        // (B.MP4) and a query string (?t=1), an html page does not count, a file URL does not
        // count even with a video extension, and a blank string is rejected.
        assertTrue(service.isVideoUrl("https://127.0.0.1/v/a.m3u8"))
        assertTrue(service.isVideoUrl("http://127.0.0.1/v/B.MP4?t=1"))
        assertFalse(service.isVideoUrl("http://127.0.0.1/news/1.html"))
        assertFalse(service.isVideoUrl("file:///sdcard/a.mp4"))
        assertFalse(service.isVideoUrl(" "))
    }

    /** What the witness list screen was told to show, in order. */
    private class ListScreen : WitnessListPresenter.IWitnessListView {
        /**
         * Holds one entry per outcome call in arrival order. hideLoading records nothing, so a
         * non-empty list means the first result has arrived, and the last entry says how the
         * latest load ended.
         */
        val calls = mutableListOf<String>()
        /**
         * showItems copies the list with toList, so the presenter can go on changing its own
         * mutable list without changing what the screen was shown.
         */
        var items: List<BaseViewModel> = emptyList()
        override fun hideLoading() {}
        override fun showEmptyView() { calls += "empty" }
        override fun showItems(items: MutableList<BaseViewModel>) { this.items = items.toList(); calls += "items" }
        override fun showNoMore() { calls += "noMore" }
        override fun showEmptyError(message: String?) { calls += "emptyError:$message" }
        override fun showRefreshError(message: String?) { calls += "refreshError:$message" }
        override fun showLoadMoreError(message: String?) { calls += "loadMoreError:$message" }
    }

    /**
     * Keeps only the video rows, leaving out the head row and any other view model, so title lists
     * compare just the videos in display order.
     */
    private fun titles(screen: ListScreen) = screen.items.filterIsInstance<WitnessVideoViewModel>().map { it.title }

    @Test
    fun theWitnessListPagesThroughTheCategoryNewestFirst() {
        hostPage()
        val screen = ListScreen()
        // The presenter is made for category "12" and attached before the first load, so every
        // result reaches the recording screen.
        val presenter = WitnessListPresenter("12").apply { attachView(screen) }

        presenter.loadNextPage()
        driver.waitFor { screen.calls.isNotEmpty() }
        // The first row is the head view model, put ahead of the videos.
        assertTrue(screen.items.first() is WitnessHeadViewModel)
        assertEquals(listOf("天门山云海翻涌", "湘江风光带夜景", "洞庭湖候鸟归来"), titles(screen))

        presenter.loadNextPage()
        // The second load counts as done once a second call is recorded; an empty page yields
        // showNoMore and leaves items unchanged, still three titles.
        driver.waitFor { screen.calls.size > 1 }
        // the category has three videos: the second page is empty, the list stays as it was
        assertEquals("noMore", screen.calls.last())
        assertEquals(3, titles(screen).size)
        assertTrue(driver.server.requests.any { it.contains("shortvideo/getList") })
    }

    @Test
    fun theHotOrderPutsTheMostLikedFirst() {
        hostPage()
        val screen = ListScreen()
        // Category "0" with sortOrder "1" lists across all categories by likes; the order is set
        // before the first load so that page already comes back sorted.
        val presenter = WitnessListPresenter("0").apply { attachView(screen) }
        presenter.sortOrder = "1"

        presenter.loadNextPage()
        driver.waitFor { screen.calls.isNotEmpty() }

        // This first page of four is ordered by likes, unlike category 12's newest-first order,
        // where the same videos appear in a different order.
        assertEquals(listOf("洞庭湖候鸟归来", "天门山云海翻涌", "橘子洲头烟花秀", "湘江风光带夜景"), titles(screen))
        // the second page of all seven
        presenter.loadNextPage()
        driver.waitFor { screen.calls.size > 1 }
        // The next page adds three more, so seven in all; the second page is added to the first,
        // not put in its place.
        assertEquals(7, titles(screen).size)
    }

    /** The tip-off list (MediaService.exitFullScreen starts it) shows the newest page first. */
    @Test
    fun theTipOffListShowsTheNewestTipOffsFirst() {
        hostPage()
        // The activity is started from the host, and the is-check after idle shows the driver
        // follows the newly started activity.
        driver.activity.startActivity(Intent(driver.activity, BenBaoLiaoListActivity::class.java))
        driver.idle()
        assertTrue(driver.activity is BenBaoLiaoListActivity)

        // The test waits for one tip-off's text, which shows the first page has been drawn, before
        // reading all texts at once.
        driver.waitFor { driver.texts().contains("芙蓉路口积水严重") }

        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("爆料", "芙蓉路口积水严重", "岳麓山枫叶正红", "小区门口路灯不亮", "长沙市民小李")))
        // a page holds three: the older ones wait for the next page
        assertFalse(texts.contains("湘江边晨跑的人多了"))
        assertTrue(driver.server.requests.any { it.contains("baoliao/getList") })
    }

    @Test
    fun loadingMoreTipOffsAddsTheOlderPageBelow() {
        hostPage()
        driver.activity.startActivity(Intent(driver.activity, BenBaoLiaoListActivity::class.java))
        driver.idle()
        driver.waitFor { driver.texts().contains("芙蓉路口积水严重") }

        // what the list's pull-up (load more) does
        val list = ViewModelProvider(driver.activity as BenBaoLiaoListActivity)[BenBaoLiaoListViewModel::class.java]
        list.loadNextPage()
        // Waiting for more than three rows means the second page has been added to the three the
        // first page gave.
        driver.waitFor { list.dataList.size > 3 }

        // the two older ones follow the first page (below the fold: scroll down to them)
        assertEquals(5, list.dataList.size)
        // Row index 4 is the fifth and last row, so scrolling there brings the second page's rows
        // into view, since texts() only sees what is drawn.
        driver.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(cn.com.elrotor.mobile.xhnmedia.R.id.recyclerView).scrollToPosition(4)
        driver.idle()
        assertTrue(driver.texts().contains("公交站台广告牌松动"))
        // Exactly two list requests were made, the first page and one load more, so scrolling did
        // not start another load.
        assertEquals(2, driver.server.requests.count { it.contains("baoliao/getList") })
    }

    // --- a witness video's comments (the detail page's comment button: WitnessDetailComposeActionHandler.showComments) ---

    private fun openComments(witnessId: String, shown: MutableList<String> = mutableListOf()) {
        // Opens the comment dialog for a witness id on the current activity. The callback appends
        // "show" or "dismiss" to the list, which defaults to a fresh one for callers that don't
        // check it.
        WitnessCommentListDialog.show(driver.activity, witnessId, object : CommentShowCallBack {
            override fun onShow() { shown += "show" }
            override fun dismiss() { shown += "dismiss" }
        })
        driver.idle()
    }

    /**
     * Marks a user as logged in by writing a token and nickname into the USERINFO preferences. The
     * token is built from the nickname's hash, so the same name always gives the same token.
     * commit() writes at once, so the dialog reads the login right after.
     */
    private fun logIn(nickname: String) {
        driver.activity.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
            .putString("oauth_token", "token-${nickname.hashCode()}").putString("nickname", nickname).commit()
    }

    @Test
    fun aWitnessVideosCommentsListNewestFirstWithTheirReplies() {
        hostPage()
        val shown = mutableListOf<String>()
        openComments("9001", shown)

        driver.waitFor { driver.texts().contains("人是真的多，地铁都挤不上") }
        val texts = driver.texts()
        // onShow fired once and dismiss never, so the dialog is still open while its texts are
        // read.
        assertEquals(listOf("show"), shown)
        // The later comment is listed above the earlier one: newest first.
        assertTrue(texts.indexOf("人是真的多，地铁都挤不上") < texts.indexOf("烟花太美了，明年还去看"))
        // the reply is listed under the comment it answers, not as a comment of its own
        assertTrue(texts.contains("湘江夜跑者：早点去占位置就好"))
        // The reply text appears only with its author's prefix, so it is drawn inside its
        // comment's thread, not as its own row.
        assertFalse(texts.contains("早点去占位置就好"))
        // another video's comments are not among them
        assertFalse(texts.contains("云海每年这个时候最好看"))
        assertTrue(driver.server.requests.any { it.contains("shortvideo/getCommentList") })
    }

    @Test
    fun aLoggedInViewerPostsACommentAndItHeadsTheList() {
        hostPage()
        logIn("橘子洲游客")
        openComments("9001")
        driver.waitFor { driver.texts().contains("烟花太美了，明年还去看") }

        driver.tap("写评论...")
        driver.idle()
        // The editor opens in a window of its own, so every window is searched for the first that
        // holds the edit field.
        val input = driver.windows().firstNotNullOf { it.findViewById<EditText>(cn.com.elrotor.mobile.xhnmedia.R.id.edit_content) }
        input.setText("今年的烟花比去年还好看")
        driver.tap("发布")
        driver.waitFor { driver.texts().contains("今年的烟花比去年还好看") }

        val texts = driver.texts()
        // The new comment is drawn above the earlier newest one, so a posted comment heads the
        // list without a reload.
        assertTrue(texts.indexOf("今年的烟花比去年还好看") < texts.indexOf("人是真的多，地铁都挤不上"))
        assertTrue(texts.contains("橘子洲游客"))
        assertTrue(driver.server.requests.any { it.contains("shortvideo/addComment") })
        // the video now counts one more comment
        val video = driver.server.json("witness").asJsonObject.getAsJsonArray("videos").map { it.asJsonObject }.first { it.get("id").asString == "9001" }
        // The server's stored count for video 9001 moved to "4", one above the three it had before
        // the post.
        assertEquals("4", video.get("comment").asString)
    }

    @Test
    fun withoutLoginNoCommentEditorOpens() {
        hostPage()
        // The preferences hold no login in this test, so the editor button must not open an input.
        openComments("9002")
        driver.waitFor { driver.texts().contains("云海每年这个时候最好看") }

        driver.tap("写评论...")
        driver.idle()

        // Neither the publish button's text nor an addComment request appears, so without a login
        // nothing is sent.
        assertFalse(driver.texts().contains("发布"))
        assertFalse(driver.server.requests.any { it.contains("shortvideo/addComment") })
    }

    @Test
    fun aReplyToAReplyJoinsTheThreadOfItsComment() {
        hostPage()
        logIn("橘子洲游客")
        openComments("9001")
        driver.waitFor { driver.texts().contains("湘江夜跑者：早点去占位置就好") }

        // a tap on a reply answers its author
        driver.tap("湘江夜跑者：早点去占位置就好")
        val input = driver.windows().firstNotNullOf { it.findViewById<EditText>(cn.com.elrotor.mobile.xhnmedia.R.id.edit_content) }
        assertEquals("回复 湘江夜跑者：", input.hint.toString())
        input.setText("几点去合适？")
        driver.tap("发布")
        // The posted reply is drawn as the poster's name, then the reply prefix and the author's
        // name, then the text.
        driver.waitFor { driver.texts().contains("橘子洲游客：回复 湘江夜跑者：几点去合适？") }

        // it is listed in the thread of the comment the reply was under
        val texts = driver.texts()
        // These two index checks place the new reply after the comment its thread belongs to and
        // before the next comment, so it joined that thread.
        assertTrue(texts.indexOf("橘子洲游客：回复 湘江夜跑者：几点去合适？") > texts.indexOf("人是真的多，地铁都挤不上"))
        assertTrue(texts.indexOf("橘子洲游客：回复 湘江夜跑者：几点去合适？") < texts.indexOf("烟花太美了，明年还去看"))
    }

    @Test
    fun likingACommentCountsOneMore() {
        hostPage()
        openComments("9001")
        // The comment's like count is found by its text; it reads "12" before the tap.
        driver.waitFor { driver.texts().contains("12") }

        driver.tap("12")
        driver.waitFor { driver.texts().contains("13") }

        // The server's record for comment 7001 went from 12 to 13, so one tap adds exactly one
        // like.
        val comment = driver.server.json("witness_comments").asJsonObject.getAsJsonArray("comments").map { it.asJsonObject }.first { it.get("id").asString == "7001" }
        assertEquals("13", comment.get("upvote").asString)
        assertTrue(driver.server.requests.any { it.contains("shortvideo/commentUpvote") })
    }

    // --- the witness detail pager, the personal page, the submit form ---

    /** What a tap on the first video of category 12 does (WitnessListFragment.openDetail). */
    private fun openFirstVideoOfCategory12() {
        // This first loads category 12's first page, because the extras below read the presenter's
        // page, next URL and witness list, which are only set once that page has arrived.
        val screen = ListScreen()
        val presenter = WitnessListPresenter("12").apply { attachView(screen) }
        presenter.loadNextPage()
        driver.waitFor { screen.calls.isNotEmpty() }
        // The intent passes index, class, order and page as strings, plus the next-page value and
        // the loaded videos, so the detail starts at video 0 and goes on paging from where the
        // presenter stopped.
        val intent = Intent(driver.activity, WitnessDetailActivity::class.java)
            .putExtra("index", "0").putExtra("classId", "12").putExtra("order", "0").putExtra("page", "" + presenter.page)
            .putExtra("rTime", "" + presenter.getNextUrl()).putExtra("videoList", presenter.getWitnesses())
        driver.activity.startActivity(intent)
        driver.idle()
    }

    @Test
    fun aTappedWitnessVideoPlaysFullScreenWithItsTextAndComments() {
        hostPage()
        val played = java.util.concurrent.atomic.AtomicLong()
        // Every buffer written to an audio track adds its byte count to played, so played above
        // zero shows the video's sound reached the audio output, not just that a player was made.
        ShadowAudioTrack.addAudioDataListener { _, bytes, _ -> played.addAndGet(bytes.size.toLong()) }
        openFirstVideoOfCategory12()
        assertTrue(driver.activity is WitnessDetailActivity)
        driver.waitFor { driver.texts().contains("天门山云海翻涌") && played.get() > 0 }
        // its video plays (its sound reaches the audio output) and the page stays on it
        assertTrue(driver.server.requests.toString(), "video/9002.mp4" in driver.server.requests && played.get() > 0)
        driver.waitFor(2000) { false }

        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("天门山云海翻涌", "雨后的天门山，云海像瀑布一样", "分享", "张家界阿峰")))
        // the comment button opens the video's comments
        driver.tap("1").waitFor { driver.texts().contains("云海每年这个时候最好看") }
        assertTrue(driver.server.requests.any { it.contains("shortvideo/getCommentList") })
    }

    /** The detail pages on from the list's next page (two videos a page here), so no video is skipped. */
    @Test
    fun theWitnessDetailPagesOnFromTheListsNextPage() {
        hostPage()
        // The server's witness JSON is changed to page_size 2 before the list loads, so category
        // 12's three videos come in two pages.
        driver.server.json("witness").asJsonObject.addProperty("page_size", 2)
        openFirstVideoOfCategory12()
        // The activity's private pageState field is read by reflection, so renaming or retyping
        // that field breaks this test.
        val state = WitnessDetailActivity::class.java.getDeclaredField("pageState").apply { isAccessible = true }
            .get(driver.activity) as cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailComposeState
        driver.waitFor { state.items.size == 3 }
        // With pages of two, the list passes 9002 and 9004; the detail then fetches the next page
        // and adds 9005, giving three in order with none skipped or repeated.
        assertEquals(listOf("9002", "9004", "9005"), state.items.map { it.witnessId })
    }

    /** Deleting my only video from its detail empties my list: the video isn't drawn behind 暂无内容. */
    @Test
    fun deletingMyOnlyVideoEmptiesMyList() {
        // Goes through first launch on the real start path: agree, skip the splash task, swipe
        // twice, tap to start, wait, then log in.
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).logIn()
        SPIInstance.mediaService.stopPlayback() // 我的 → 个人作品集
        driver.idle().waitFor { driver.texts().contains("湘江边的冬日晨雾") }
        driver.tap("湘江边的冬日晨雾").waitFor { driver.activity is WitnessDetailActivity }
        driver.tap("witness_menu").tap("删除")
        // The wait holds until the personal page is back and the deleted title is gone from its
        // texts.
        driver.waitFor { driver.activity is WitnessPersonalHomePageActivity && !driver.texts().contains("湘江边的冬日晨雾") }
        // The assertion message prints the drawn texts, so a failure shows what was still drawn.
        assertFalse(driver.texts().toString(), driver.texts().contains("湘江边的冬日晨雾"))
        assertTrue(driver.server.requests.any { it.contains("shortvideo/delShortVideo") })
    }

    /** A witness video's author opens their page, whose head shows their avatar and name. */
    @Test
    fun theAuthorsPageShowsTheirAvatarAndNameAtItsTop() {
        driver.start().tap("同意").home()
        // The app config's short video nav list must be loaded before the media tab is opened, so
        // the test waits for it to be non-null first.
        driver.waitFor { AppConfigInstance.instance.getShortVideoNavList() != null }
        driver.skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).tap("视听")
        driver.waitFor { driver.texts().contains("橘子洲头烟花秀") }
        driver.tap("橘子洲头烟花秀").waitFor { driver.activity is WitnessDetailActivity }
        driver.tap("湘江夜跑者").waitFor { driver.activity is WitnessPersonalHomePageActivity }
        driver.waitFor { driver.texts().contains("湘江风光带夜景") }
        // The name is read from the head's own TextView by id, not only found somewhere among the
        // texts.
        assertEquals("湘江夜跑者", driver.activity.findViewById<TextView>(cn.com.elrotor.mobile.xhnmedia.R.id.witness_personal_name).text.toString())
        val head = driver.activity.findViewById<ImageView>(cn.com.elrotor.mobile.xhnmedia.R.id.witness_personal_head)
        // The avatar loads asynchronously, so the test waits for a drawable and then checks that
        // the image path was requested from the server.
        driver.waitFor { head.drawable != null }
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.contains("pic/witness-1.png") })
    }

    @Test
    fun theAuthorsAvatarOpensTheirPersonalPageWithOnlyTheirVideos() {
        hostPage()
        // The page gets the author by uid "501" and name; isFromPersonalCenter false opens it as
        // someone else's page.
        driver.activity.startActivity(Intent(driver.activity, WitnessPersonalHomePageActivity::class.java)
            .putExtra("uid", "501").putExtra("userName", "湘江夜跑者").putExtra("isFromPersonalCenter", false))
        driver.idle()
        assertTrue(driver.activity is WitnessPersonalHomePageActivity)
        driver.waitFor { driver.texts().contains("橘子洲头烟花秀") }

        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("湘江夜跑者", "橘子洲头烟花秀", "湘江风光带夜景")))
        // A video by another author is left out, so the list is filtered by uid.
        assertFalse(texts.contains("天门山云海翻涌"))
        assertTrue(driver.server.requests.any { it.contains("shortvideo/getList") })
    }

    @Test
    fun aLoggedInUserSubmitsAVideoWithATagAndItHeadsTheNewestList() {
        hostPage()
        logIn("橘子洲游客")
        driver.activity.startActivity(Intent(driver.activity, WitnessSubmitActivity::class.java))
        driver.idle()
        driver.waitFor { driver.texts().contains("随手拍") }

        driver.activity.findViewById<EditText>(cn.com.elrotor.mobile.xhnmedia.R.id.witness_submit_title).setText("五一广场的早高峰")
        driver.tap("发布")
        // Publishing with a title but no video is refused with a toast, before any request.
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast())

        // Sixty-four bytes, each equal to its index, give the file known content to compare after
        // upload.
        val video = File.createTempFile("witness", ".mp4", driver.activity.cacheDir).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The next picker result is set up before the tap on choose video, so that tap returns
        // this file as an mp4.
        PictureSelector.nextResult = arrayListOf(LocalMedia().apply { path = video.absolutePath; mimeType = "video/mp4" })
        driver.tap("选择视频")
        driver.tap("随手拍")
        driver.tap("发布")
        driver.waitFor { driver.server.requests.any { it.contains("shortvideo/addShortVideo") } }
        driver.waitFor { ShadowToast.getTextOfLatestToast() == "发布成功" }

        assertTrue(driver.server.requests.any { it.contains("qiniu/upload") })
        // The newest record is the last entry of the server's videos array, and it carries the
        // title and the tapped tag.
        val added = driver.server.json("witness").asJsonObject.getAsJsonArray("videos").map { it.asJsonObject }.last()
        assertEquals("五一广场的早高峰", added.get("title").asString)
        assertEquals("随手拍", added.get("content_tag").asString)
        // the record names the uploaded key's address on the storage's domain, which serves the video
        val key = added.get("video").asString.removePrefix("~/qiniu/")
        assertTrue(key.startsWith("witness_android_"))
        // Fetching the key from the server's upload path returns the exact 64 bytes written, so
        // the upload stored the file unchanged.
        assertTrue(video.readBytes().contentEquals(java.net.URL(driver.server.url + "qiniu/" + key).readBytes()))
    }

    @Test
    fun withoutLoginTheSubmitFormSendsNothing() {
        hostPage()
        driver.activity.startActivity(Intent(driver.activity, WitnessSubmitActivity::class.java))
        driver.idle()
        val video = File.createTempFile("witness", ".mp4", driver.activity.cacheDir).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        PictureSelector.nextResult = arrayListOf(LocalMedia().apply { path = video.absolutePath; mimeType = "video/mp4" })
        driver.tap("选择视频")
        driver.activity.findViewById<EditText>(cn.com.elrotor.mobile.xhnmedia.R.id.witness_submit_title).setText("五一广场的早高峰")
        driver.tap("发布")

        // Without a login, publish shows the login toast and neither the upload nor the add
        // request is sent, so the login check comes before any upload.
        assertEquals("您还未登录,请先登录", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.server.requests.any { it.contains("qiniu/upload") || it.contains("addShortVideo") })
    }

    // --- the witness feed of the media tab (MediaHome shows WitnessHomeComposable for the sub-tab of type "1") ---

    private fun openWitnessHome() {
        hostPage()
        (driver.activity as AppCompatActivity).setContent { WitnessHomeComposable() }
        driver.idle()
        // The wait ends once one video title is drawn, which means the categories and the first
        // list have loaded.
        driver.waitFor { driver.texts().contains("天门山云海翻涌") }
    }

    @Test
    fun theWitnessFeedListsAllVideosNewestFirstUnderTheCategoryTabs() {
        openWitnessHome()

        val texts = driver.texts()
        // The tabs for all, three categories, newest and hottest are drawn, and the videos below
        // follow newest-first order.
        assertTrue(texts.containsAll(listOf("全部", "城事", "风光", "民生", "最新", "最热")))
        assertTrue(texts.indexOf("橘子洲头烟花秀") < texts.indexOf("天门山云海翻涌"))
        assertTrue(texts.indexOf("天门山云海翻涌") < texts.indexOf("社区早餐店排起长队"))
        assertTrue(texts.contains("湘江夜跑者"))
        assertTrue(driver.server.requests.any { it.contains("shortvideo/getCategory") })
        assertTrue(driver.server.requests.any { it.contains("shortvideo/getList") })
    }

    @Test
    fun aVideoOfTheFeedOpensItsDetailWithItsLikes() {
        openWitnessHome()

        driver.tap("天门山云海翻涌")
        assertTrue(driver.activity is WitnessDetailActivity)
        driver.waitFor { driver.texts().contains("张家界阿峰") }
        assertTrue(driver.texts().contains("雨后的天门山，云海像瀑布一样"))
        // the detail counts the video's likes (its upvote)
        assertTrue(driver.texts().contains("342"))
    }

    @Test
    fun aLikeOnAVideoReachesTheServer() {
        openWitnessHome()
        driver.tap("天门山云海翻涌")
        driver.waitFor { driver.texts().contains("342") }
        driver.tap("342")
        // The video's JsonObject is taken from the server before the wait and reread inside it, so
        // this passes only if the server updates that same object in place.
        val video = driver.server.json("witness").asJsonObject.getAsJsonArray("videos").map { it.asJsonObject }
            .single { it.get("title").asString == "天门山云海翻涌" }
        // sent with the device's number (its ANDROID_ID)
        driver.waitFor { video.get("upvote").asString == "343" }
        assertEquals("343", video.get("upvote").asString)
    }

    @Test
    fun theFeedsHotSortListsTheMostLikedFirst() {
        openWitnessHome()

        // the tap comes while the newest list may still be loading its next page
        val asked = driver.server.requests.count { it.contains("shortvideo/getList") }
        driver.tap("最热")
        driver.waitFor {
            val t = driver.texts()
            // The wait holds until the 410-like video is drawn before the 342-like one; an index
            // of -1 for either is ruled out by the range check.
            t.contains("天门山云海翻涌") && t.indexOf("洞庭湖候鸟归来") in 0 until t.indexOf("天门山云海翻涌")
        }

        val texts = driver.texts()
        // 410 likes before 342: a list of its own, not the newest list's next page before it
        assertTrue(texts.toString(), texts.indexOf("洞庭湖候鸟归来") in 0 until texts.indexOf("天门山云海翻涌"))
        // The video appears once, so hot results are not appended to the newest list and nothing
        // is shown twice.
        assertEquals(texts.toString(), 1, texts.count { it == "洞庭湖候鸟归来" })
        // A video from the newest list's next page must not come before the hot list's items.
        assertFalse(texts.toString(), texts.indexOf("暴雨后道路积水") in 0 until texts.indexOf("天门山云海翻涌"))
        assertTrue(driver.server.requests.count { it.contains("shortvideo/getList") } > asked)
    }

    // --- live notices (LiveNoticeView's marquee; its "更多" opens LiveNoticeActivity) ---

    private fun live(title: String, startTime: String) = LiveListViewModel().apply {
        this.title = title; this.startTime = startTime; playerPageUrl = "https://live.newsapp.example/live/1"
    }

    @Test
    fun theNoticeMarqueeLeadsToTheModulesComingLivesSoonestFirst() {
        hostPage()
        val notice = LiveNoticeView(driver.activity)
        driver.activity.setContentView(notice)
        // The marquee gets module "1" and two lives; its "更多" button opens LiveNoticeActivity,
        // which fetches that module's notices from the server.
        notice.setData(LiveNoticeViewModel().apply {
            module_id = "1"
            dataList = listOf(live("长沙橘子洲焰火晚会", "2026-12-19 20:00"), live("湘西凤凰古城非遗展演", "2026-12-20 14:00"))
        })
        driver.idle()
        assertTrue(driver.texts().contains("长沙橘子洲焰火晚会"))

        driver.tap("更多")
        assertTrue(driver.activity is LiveNoticeActivity)
        driver.waitFor { driver.texts().contains("湘西凤凰古城非遗展演") }

        val texts = driver.texts()
        // The earlier start is listed first, so coming lives are sorted soonest first.
        assertTrue(texts.indexOf("长沙橘子洲焰火晚会") < texts.indexOf("湘西凤凰古城非遗展演"))
        assertTrue(texts.containsAll(listOf("直播预告", "2026-12-19 20:00")))
        // the lives on air and the replays are no notices; another module's are not this one's
        assertFalse(texts.contains("湘江新区2026年重点项目集中开工仪式"))
        assertFalse(texts.contains("岳阳洞庭湖候鸟观测"))
        assertFalse(texts.contains("湖南湘涛主场对阵广州队"))
        assertTrue(driver.server.requests.any { it.contains("live/getNoticeList") })
    }
}
