/*
 * Drives the news module's screens and models under Robolectric through the AppDriver rule. The
 * rule starts activities, taps visible texts, waits for conditions and keeps a log of the requests
 * made to its server. Each test builds the intent the news service would build, or calls the
 * service and model objects directly. It then checks the texts on screen together with the request
 * log. Logging in calls the server's login route and stores the returned token in shared
 * preferences, so a test that needs a signed-in reader calls logIn before starting the screen that
 * reads it.
 */
package com.evnedor.xsn

import standin.xiangwenRoutes
import android.content.Intent
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.services.IXinHuNanHaoService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.list.XinHuNanHaoFocusListActivity
import cn.com.elrotor.mobile.xhnnews.aibroadcast.AiBroadcastActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.ReporterHomePageActivityCompose
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.activity.SmartCardAllFocusActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.activity.ZhuanTiFocusListActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.XinHuNanHaoPersonalActivity
import cn.com.elrotor.mobile.xhnnews.zhuanti.ZhuantiActivityCompsable
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.xhnnews.Hot24News.Hot24NewsListActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.detail.ReporterQuestionDetailActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.question.mine.MineQuestionActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.submit.ReporterQuestionSubmitActivity
import org.robolectric.shadows.ShadowToast
import cn.com.elrotor.mobile.xhnnews.main.news.NewsSubscribeModel
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.ZhuanTiAddOrCancelFocusUtils
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import androidx.compose.runtime.mutableStateOf
import android.content.Context
import com.j256.ormlite.dao.RuntimeExceptionDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The news module's screens, started through NewsService or with the intents it builds for them,
 * and the channel subscription rules the home tab and the subscription page rest on.
 */
@RunWith(RobolectricTestRunner::class)
class NewsModuleTest {
    @get:Rule
    val driver = AppDriver()

    /**
     * This is a getter, not a stored value, so each use reads the application's current instance;
     * the !! throws at once if no application instance exists.
     */
    private val app get() = ComposeBaseApplication.instance!!

    /** The intent NewsService.openVideoList(keyword) starts. */
    private fun hot24List(keyword: String) =
        Intent(app, Hot24NewsListActivity::class.java).putExtra("keyword", keyword).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // --- the channel subscription rules (NewsSubscribeModel) ---

    private fun loadColumns(): Boolean {
        // A news screen is started before the table is cleared, so the app and the context handed
        // to the database helper belong to a running app.
        driver.start(hot24List("hour24"))
        // The database helper outlives a test (static state): start from an empty channel table.
        NewsDBHelper.getInstance(app).getRuntimeExceptionDao<RuntimeExceptionDao<Dingyue_list_xhn, String>, Dingyue_list_xhn>(Dingyue_list_xhn::class.java).deleteBuilder().delete()
        // loadColumns is a suspend call; runBlocking makes the test wait for it and returns its
        // Boolean, which the first test expects to be true.
        return runBlocking { NewsSubscribeModel.loadColumns() }
    }

    @Test
    fun loadingTheChannelsSubscribesTheServersChoiceInOrder() {
        assertTrue(loadColumns())
        // The subscribed channels must come back in exactly the order the load stored them, not
        // sorted by title or id.
        assertEquals(listOf("推荐", "要闻", "长沙", "旅游"), NewsSubscribeModel.getSubscribedColumns().map { it.title })
        // 株洲 appears under its category 市州 but not among the subscribed channels, so the load
        // keeps category listings apart from subscriptions.
        assertEquals(listOf("株洲"), NewsSubscribeModel.getColumnsByCategory("市州").map { it.title })
    }

    @Test
    fun aChannelThatMustStayCannotBeUnsubscribed() {
        loadColumns()
        val must = NewsSubscribeModel.getSubscribedColumns().first { it.title == "要闻" }
        // The flag is cleared only on this in-memory object; the checks that follow show the model
        // still refuses the removal.
        must.isSubscribed = 0
        // updateSubscription answers -1 for this channel, and the list read back afterwards still
        // holds it.
        assertEquals(-1, NewsSubscribeModel.updateSubscription(must, false))
        assertTrue(NewsSubscribeModel.getSubscribedColumns().any { it.title == "要闻" })
    }

    @Test
    fun aNewSubscriptionGoesLastAndSurvivesTheNextLoad() {
        loadColumns()
        val zhuzhou = NewsSubscribeModel.getColumnsByCategory("市州").first { it.title == "株洲" }
        // addSubscription appends the channel, so it must be the last subscribed channel rather
        // than keep its place in its category.
        NewsSubscribeModel.addSubscription(zhuzhou, false)
        assertEquals("株洲", NewsSubscribeModel.getSubscribedColumns().last().title)
        // The server still lists 株洲 as not subscribed: the user's choice is kept.
        assertTrue(runBlocking { NewsSubscribeModel.loadColumns() })
        // After a second load it must still be last, so a reload merges with the locally stored
        // choice instead of overwriting it.
        assertEquals("株洲", NewsSubscribeModel.getSubscribedColumns().last().title)
    }

    @Test
    fun savingTheEditedChannelsDropsTheRemovedOnesAndKeepsTheOrder() {
        loadColumns()
        val before = NewsSubscribeModel.getSubscribedColumns()
        // From 推荐, 要闻, 长沙, 旅游 this keeps index 3, 0 and 1 in that order; 长沙 at index 2 is left
        // out, so saving must both delete it and store the new order.
        val after = listOf(before[3], before[0], before[1])
        // Both lists are passed, so the model can compare the old and new lists to find which
        // channels were removed.
        NewsSubscribeModel.saveSubscribedColumns(before, after)
        assertEquals(listOf("旅游", "推荐", "要闻"), NewsSubscribeModel.getSubscribedColumns().map { it.title })
    }

    @Test
    fun aChannelAddedLaterIsMarkedNewUntilTheSubscriptionPageCloses() {
        loadColumns()
        // The same DAO as in loadColumns, reached by type inference instead of explicit type
        // arguments; it reads and changes rows by their string id.
        val dao: RuntimeExceptionDao<Dingyue_list_xhn, String> = NewsDBHelper.getInstance(app).getRuntimeExceptionDao(Dingyue_list_xhn::class.java)
        // Deleting the stored row makes the next load find c5 as a channel it has not seen before.
        dao.deleteById("c5")
        runBlocking { NewsSubscribeModel.loadColumns() }
        // The reloaded row is flagged isNew = 1 while the other rows, which were already stored,
        // are not.
        assertEquals(1, dao.queryForId("c5").isNew)
        NewsSubscribeModel.onDingyuePageClosed()
        assertEquals(0, dao.queryForId("c5").isNew)
        // Closing the page must clear the flag on every row, not only on c5.
        assertFalse(dao.queryForAll().any { it.isNew == 1 })
    }

    // --- following a topic (ZhuanTiAddOrCancelFocusUtils, behind NewsService.bindLiveState / observeVideoState / observeLoginState) ---

    /** Logs the reader in at the stand-in (users.json) and keeps the token it hands out, as the login screen does. */
    private fun logIn(username: String, password: String) {
        // Calls the login route's handler directly, without HTTP, and reads data.auth from its
        // JSON answer; getValue throws if the route map has no user/login entry.
        val token = driver.server.xiangwenRoutes().getValue("user/login")(mapOf("username" to username, "password" to password))
            .getAsJsonObject("data").get("auth").asString
        // commit() writes synchronously, unlike apply(), so the token is stored before the next
        // screen or request reads it.
        app.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit().putString("oauth_token", token).commit()
    }

    private fun checkFocus(id: String): Boolean {
        // The state starts false, so a topic that changeFocus never updates reads back as not
        // followed.
        val state = mutableStateOf(false)
        var answered = false
        // changeFocus asks the server whether the topic is followed and writes the answer into the
        // state; the observer only records that a success arrived.
        ZhuanTiAddOrCancelFocusUtils.changeFocus(id, state, object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onSuccess(t: VocBaseResponse, isFromCache: Boolean) { answered = true }
        })
        driver.waitFor { answered }
        // This turns a wait that ended without a success callback into a test failure instead of a
        // silent false.
        assertTrue(answered)
        // The state is read only after the success callback, so it holds the server's answer for
        // this id.
        return state.value
    }

    @Test
    fun aFollowedTopicReadsBackAsFollowedUntilUnfollowed() {
        driver.start(hot24List("hour24"))
        logIn("13800138000", "Xw123456")
        // This reader already follows zt301 and does not follow zt302 before anything changes.
        assertTrue(checkFocus("zt301"))
        assertFalse(checkFocus("zt302"))
        val state = mutableStateOf(true)
        // addFocus gives no callback, so the test waits on the request log for the addFocus call
        // before checking the result.
        ZhuanTiAddOrCancelFocusUtils.addFocus("zt302", state)
        driver.waitFor { driver.server.requests.any { it.startsWith("zhuanti/addFocus") } }
        // checkFocus asks the server again, so this confirms the follow was stored, not just that
        // the passed state changed.
        assertTrue(checkFocus("zt302"))
        // The same state object is reused; the check after the request again reads the server's
        // answer.
        ZhuanTiAddOrCancelFocusUtils.cancelFocus("zt301", state)
        driver.waitFor { driver.server.requests.any { it.startsWith("zhuanti/cancelFocus") } }
        assertFalse(checkFocus("zt301"))
    }

    // --- ask a reporter ---

    /** The intents NewsService.openColumn(id), openSearch(type) and startReporterSubmitPage(newsId, reporterId) start. */
    private fun questionDetail(id: String) =
        Intent(app, ReporterQuestionDetailActivity::class.java).putExtra("id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun myQuestions(type: Int) =
        Intent(app, MineQuestionActivity::class.java).putExtra("type", type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun askReporter(newsId: String, reporterId: String) =
        Intent(app, ReporterQuestionSubmitActivity::class.java).putExtra("newsId", newsId).putExtra("reporterId", reporterId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @Test
    fun aQuestionShowsWithTheReportersAnswerAndTheFollowUps() {
        // The detail page is ready once the question title is shown; the asker, the reporter's
        // name, the answer and the 相关稿件 header must appear with it.
        driver.start(questionDetail("501")).waitFor { driver.texts().contains("长沙地铁6号线东延段什么时候开通？") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("湘江边的读者"))
        assertTrue(texts.toString(), texts.contains("李明"))
        assertTrue(texts.toString(), texts.contains("据长沙市轨道交通集团介绍，东延段计划于本月底开通初期运营。"))
        assertTrue(texts.toString(), texts.contains("相关稿件"))
        // The detail request must match this string exactly, with topic_comment_id present but
        // empty when the intent carries none.
        assertTrue(driver.server.requests.contains("reporter/getQuestionDetail?id=501&topic_comment_id="))
    }

    @Test
    fun anAskedQuestionReachesTheServerAndOpensInItsDetail() {
        logIn("13800138000", "Xw123456")
        // 城市建设 is one of the question types; the page is ready once the types are shown.
        driver.start(askReporter("n1001", "")).waitFor { driver.texts().contains("城市建设") }
        driver.tap("城市建设")
        (driver.activity as ReporterQuestionSubmitActivity).viewModel.title.value = "五一广场的地下通道什么时候完工？"
        // Submitting waits for the success toast; the page must then be finishing.
        driver.tap("提交").waitFor { ShadowToast.getTextOfLatestToast() == "提交成功，请等待记者回复" }
        assertTrue(driver.activity.isFinishing)
        // The new question (the third) opens as NewsService.openColumn opens a question.
        driver.start(questionDetail("503")).waitFor { driver.texts().contains("五一广场的地下通道什么时候完工？") }
        assertTrue(driver.texts().toString(), driver.texts().contains("五一广场的地下通道什么时候完工？"))
        // its 相关稿件 is the article it was asked from
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("相关稿件", "长沙地铁6号线东延段开通运营")))
    }

    @Test
    fun aPickedPictureIsUploadedWithTheQuestion() {
        logIn("13800138000", "Xw123456")
        driver.start(askReporter("88001", "")).waitFor { driver.texts().contains("城市建设") }
        // A 64-byte file holding the bytes 0 to 63 in the app's cache directory, so the upload has
        // a real local path to read.
        val photo = java.io.File.createTempFile("question", ".jpg", app.cacheDir).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The picker's next result is set before the button is tapped, so selecting media returns
        // exactly this one JPEG.
        com.luck.picture.lib.basic.PictureSelector.nextResult =
            arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { path = photo.absolutePath; mimeType = "image/jpeg" })
        val page = driver.activity as ReporterQuestionSubmitActivity
        driver.tap("添加图片/视频").waitFor { page.selectedFiles.isNotEmpty() }
        // The submit page must hold the absolute path of the picked file and nothing else.
        assertEquals(listOf(photo.absolutePath), page.selectedFiles.toList())
        driver.tap("城市建设")
        page.viewModel.title.value = "河西的新公园叫什么名字？"
        driver.tap("提交").waitFor { ShadowToast.getTextOfLatestToast() == "提交成功，请等待记者回复" }
        // The last entry in the server's reporter_questions array is the question just submitted.
        val question = driver.server.json("reporter_questions").asJsonArray.last().asJsonObject
        val images = question.getAsJsonArray("images").map { it.asString }
        // One picked picture yields exactly one stored image reference.
        assertEquals(1, images.size)
        // its detail fetches the picture where the storage serves the upload
        val fetched = { driver.server.requests.any { it.startsWith("qiniu/") && standin.uploads.containsKey(it.removePrefix("qiniu/")) } }
        driver.start(questionDetail(question.get("id").asString)).waitFor { fetched() }
        assertTrue(driver.server.requests.toString(), fetched())
    }

    @Test
    fun myQuestionsSplitIntoAnsweredAndWaiting() {
        logIn("13800138000", "Xw123456")
        // A question with no article and no reporter is still accepted; 其他 is the type chosen.
        driver.start(askReporter("", "")).waitFor { driver.texts().contains("其他") }
        driver.tap("其他")
        (driver.activity as ReporterQuestionSubmitActivity).viewModel.title.value = "图书馆周末开放吗？"
        driver.tap("提交").waitFor { ShadowToast.getTextOfLatestToast() == "提交成功，请等待记者回复" }
        // List type 1 shows the answered question and not the new one, which has no answer yet.
        driver.start(myQuestions(1)).waitFor { driver.texts().contains("长沙地铁6号线东延段什么时候开通？") }
        assertFalse(driver.texts().contains("图书馆周末开放吗？"))
        // The 待回答 tab holds only the waiting question, so the two tabs do not overlap.
        driver.tap("待回答").waitFor { driver.texts().contains("图书馆周末开放吗？") }
        assertFalse(driver.texts().contains("长沙地铁6号线东延段什么时候开通？"))
    }

    @Test
    fun aQuestionNeedsATypeAndText() {
        logIn("13800138000", "Xw123456")
        driver.start(askReporter("", "")).waitFor { driver.texts().contains("交通出行") }
        driver.tap("提交")
        // With neither field filled, the type is checked first.
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast())
        driver.tap("交通出行").tap("提交")
        // Once a type is picked, the empty text is reported next.
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast())
        // Neither failed check may send a submit request.
        assertFalse(driver.server.requests.any { it.startsWith("reporter/submitQuestion") })
    }

    // --- topic page and follow, smart cards / my followed topics ---

    /** The intent NewsService.openZhuanti builds (the compose topic page of the isBenShiPin build). */
    private fun topic(id: String, title: String) =
        Intent(app, ZhuantiActivityCompsable::class.java).putExtra("id", id).putExtra("title", title).putExtra("pic", "")
            .putExtra("publishTime", 0L).putExtra("classCn", "").putExtra("from", "").putExtra("IsBigPic", 0).putExtra("BigPic", "")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @Test
    fun aTopicShowsItsNewsByTagAndCanBeFollowed() {
        logIn("13800138000", "Xw123456")
        // The topic page is ready once a news item of its first tab appears, and its description
        // must be shown too.
        driver.start(topic("zt301", "2026湖南两会")).waitFor { driver.texts().contains("省政协十三届五次会议开幕") }
        assertTrue(driver.texts().contains("聚焦湖南省两会，关注代表委员的声音。"))
        // The 代表声音 tab replaces the list with that tag's news.
        driver.tap("代表声音").waitFor { driver.texts().contains("人大代表：让乡村振兴的路越走越宽") }
        // This reader follows zt301 already, so the follow button starts as 已关注.
        assertTrue(driver.texts().contains("已关注"))
        // Tapping it sends cancelFocus; the text check follows, since the button changes only
        // after the request.
        driver.tap("已关注").waitFor { driver.server.requests.any { it.startsWith("zhuanti/cancelFocus") } }
        driver.waitFor { driver.texts().contains("关注") }
        // texts() holds whole texts, so this matches a text equal to 关注, not 已关注.
        assertTrue(driver.texts().toString(), driver.texts().contains("关注"))
    }

    @Test
    fun myTopicsAreEmptyWhenLoggedOut() {
        driver.start(Intent(app, ZhuanTiFocusListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .waitFor { driver.texts().contains("还没有关注的专题") }
        assertFalse(driver.server.requests.any { it.startsWith("zhuanti/getMyFocusList") })
    }

    @Test
    fun aTopicFollowedAmongAllTopicsJoinsMyTopics() {
        logIn("liming", "Lm654321")
        driver.start(hot24List("hour24"))
        // NewsService.onLogout: 全部专题
        SPIInstance.newsService.onLogout()
        driver.idle().waitFor { driver.texts().contains("冬游湖南") }
        assertTrue(driver.activity is SmartCardAllFocusActivity)
        // This reader follows no topic listed here at first.
        assertFalse(driver.texts().contains("已关注"))
        driver.tap("关注").waitFor { driver.texts().contains("已关注") }
        // NewsService.loadDraft: 我关注的专题
        SPIInstance.newsService.loadDraft()
        driver.idle().waitFor { driver.activity is ZhuanTiFocusListActivity && driver.texts().contains("2026湖南两会") }
        // texts() reads the current screen only, so the followed topic is checked on the my-topics
        // screen; 冬游湖南 must not be among its texts.
        assertFalse(driver.texts().contains("冬游湖南"))
        // The reader's topic list is fetched from the server, unlike the logged-out case.
        assertTrue(driver.server.requests.any { it.startsWith("zhuanti/getMyFocusList") })
    }


    // --- XinHuNanHao accounts ---

    @Test
    fun anAccountPageShowsItsNewsAndFollowsTheAccount() {
        logIn("liming", "Lm654321")
        driver.start(Intent(app, XinHuNanHaoPersonalActivity::class.java).putExtra("accountId", "h22")
            .putExtra("accountName", "张家界文旅").putExtra("avatar", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .waitFor { driver.texts().contains("张家界迎来冬季旅游旺季") }
        // The follower count is shown with the suffix 粉丝.
        assertTrue(driver.texts().contains("56000 粉丝"))
        driver.tap("关注").waitFor { driver.texts().contains("已关注") }
        assertTrue(driver.server.requests.any { it.startsWith("xinhunanhao/changeFocus") })
        // The latest toast must confirm the follow after the changeFocus request.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownAccountOffersARetryThatAsksTheServerAgain() {
        driver.start(Intent(app, XinHuNanHaoPersonalActivity::class.java).putExtra("accountId", "h99")
            .putExtra("accountName", "不存在的号").putExtra("avatar", "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .waitFor { driver.texts().contains("加载失败，点击重试") }
        // Exactly one home request is made before the failure is shown.
        assertEquals(1, driver.server.requests.count { it.startsWith("xinhunanhao/getAccountHome") })
        // 重试时提示先收起，服务器再次答失败后重新出现
        driver.tap("加载失败，点击重试").waitFor {
            // The wait needs both a second request and the failure text shown again, since the
            // text disappears while the retry loads.
            driver.server.requests.count { it.startsWith("xinhunanhao/getAccountHome") } == 2 && driver.texts().contains("加载失败，点击重试")
        }
        assertEquals(2, driver.server.requests.count { it.startsWith("xinhunanhao/getAccountHome") })
        assertTrue(driver.texts().contains("加载失败，点击重试"))
    }

    // --- ask a reporter: reporter home ---

    @Test
    fun aReporterHomeShowsTheAnsweredQuestionsAndFollows() {
        logIn("liming", "Lm654321")
        // NewsService.openLiveRoom(reporter_id)
        driver.start(Intent(app, ReporterHomePageActivityCompose::class.java).putExtra("reporter_id", "r11").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .waitFor { driver.texts().contains("长沙地铁6号线东延段什么时候开通？") }
        // The reporter's department is shown on the home page.
        assertTrue(driver.texts().contains("时政新闻部"))
        driver.tap("关注").waitFor { driver.texts().contains("已关注") }
        // Tapping an answered question on the home page opens its detail screen.
        driver.tap("长沙地铁6号线东延段什么时候开通？")
        assertTrue(driver.activity is ReporterQuestionDetailActivity)
    }

    @Test
    fun aReaderPicksAReporterAndTheQuestionReachesTheirHome() {
        logIn("liming", "Lm654321")
        driver.start(hot24List("hour24"))
        // NewsService.onResume: 选择记者，选中后向该记者提问
        SPIInstance.newsService.onResume()
        driver.idle().waitFor { driver.texts().contains("王晓燕") }
        driver.tap("王晓燕").waitFor { driver.texts().contains("交通出行") }
        driver.tap("交通出行")
        (driver.activity as ReporterQuestionSubmitActivity).viewModel.title.value = "张家界的冬季门票有优惠吗？"
        driver.tap("提交").waitFor { ShadowToast.getTextOfLatestToast() == "提交成功，请等待记者回复" }
        // 问题出现在所问记者的主页上
        SPIInstance.newsService.openLiveRoom("r12")
        driver.idle().waitFor { driver.texts().contains("张家界的冬季门票有优惠吗？") }
        assertTrue(driver.activity is ReporterHomePageActivityCompose)
        assertTrue(driver.texts().contains("文旅新闻部"))
    }

    // --- AI broadcast ---

    @Test
    fun theBroadcastOpensOnTheAskedPageAndSwitches() {
        // NewsService.startAIBroadcastActivity(1, 0, false)
        driver.start(Intent(app, AiBroadcastActivity::class.java).putExtra("pageIndex", 1).putExtra("play", 0)
            .putExtra("isShowDatePicker", false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .waitFor { driver.texts().contains("2. 湘江北去：一组图片看新时代的橘子洲") }
        driver.tap("早安播报").waitFor { driver.texts().contains("早安湖南 | 12月15日") }
        // Switching tabs sends a broadcast request with type=morning and an empty date, matched
        // exactly.
        assertTrue(driver.server.requests.contains("ai/getBroadcast?type=morning&date="))
    }

    @Test
    fun theAccountServiceFollowsAnAccountAndOpensTheFollowList() {
        logIn("liming", "Lm654321")
        driver.start(hot24List("hour24"))
        val service = VocServiceLoader.load(IXinHuNanHaoService::class.java)
        // A logged-in follow of h23 answers stateCode 1; the !! fails the test if the service
        // returns null.
        assertEquals(1, runBlocking { service.apiFocus("h23", "xinhunanhao", 1) }!!.stateCode)
        // Account type 0 opens the follow list for every account type, as the three names below
        // show.
        service.startXinHuNanHaoFocusListActivity(null, "0", "")
        driver.idle().waitFor { driver.texts().contains("湖南教育") }
        assertTrue(driver.activity is XinHuNanHaoFocusListActivity)
        // 已关注的账号排在最前
        assertEquals("湖南教育", driver.texts().first { it == "湖南教育" || it == "长沙发布" || it == "张家界文旅" })
        assertTrue(driver.texts().contains("已关注"))
    }

    @Test
    fun anAccountFollowedOnItsPageMovesToTheTopOfTheFollowList() {
        logIn("liming", "Lm654321")
        driver.start(hot24List("hour24"))
        VocServiceLoader.load(IXinHuNanHaoService::class.java).startXinHuNanHaoFocusListActivity(null, "0", "")
        driver.idle().waitFor { driver.texts().contains("张家界文旅") }
        // No account is followed at first.
        assertFalse(driver.texts().contains("已关注"))
        driver.tap("张家界文旅").waitFor { driver.texts().contains("张家界迎来冬季旅游旺季") }
        driver.tap("关注").waitFor { driver.texts().contains("已关注") }
        // 回到关注列表时重新取关注状态，已关注的排在最前
        fun firstAccount() = driver.texts().first { it == "湖南教育" || it == "长沙发布" || it == "张家界文旅" }
        // Going back must refresh follow states; the wait also requires the newly followed account
        // to lead the list.
        driver.back().waitFor { driver.activity is XinHuNanHaoFocusListActivity && driver.texts().contains("已关注") && firstAccount() == "张家界文旅" }
        assertEquals("张家界文旅", firstAccount())
    }

    @Test
    fun theFollowListsTabsShowTheReadersTopicsAndReporters() {
        logIn("13800138000", "Xw123456")
        driver.start(hot24List("hour24"))
        VocServiceLoader.load(IXinHuNanHaoService::class.java).startXinHuNanHaoFocusListActivity(null, "0", "")
        driver.idle().waitFor { driver.texts().contains("长沙发布") }
        // The 专题 tab shows only the topics this reader follows.
        driver.tap("专题").waitFor { driver.texts().contains("2026湖南两会") }
        assertFalse(driver.texts().contains("冬游湖南"))
        // The 记者 tab shows only the reporters this reader follows.
        driver.tap("记者").waitFor { driver.texts().contains("李明") }
        assertFalse(driver.texts().contains("王晓燕"))
    }

    @Test
    fun theFollowListOfAnAccountTypeShowsOnlyThatType() {
        driver.start(hot24List("hour24"))
        // Type 2 limits the list to that account type; no login is needed to open it.
        VocServiceLoader.load(IXinHuNanHaoService::class.java).startXinHuNanHaoFocusListActivity(null, "2", "")
        driver.idle().waitFor { driver.texts().contains("湖南教育") }
        assertFalse(driver.texts().contains("长沙发布"))
        // The type is sent in the request, so the server does the filtering.
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.startsWith("xinhunanhao/getAccountList") && "type=2" in it })
    }

    @Test
    fun followingThroughTheServiceNeedsALogin() {
        driver.start(hot24List("hour24"))
        // Without a login the service still returns an answer; the !! fails the test if it returns
        // null.
        val answer = runBlocking { VocServiceLoader.load(IXinHuNanHaoService::class.java).apiFocus("h21", "xinhunanhao", 1) }!!
        assertEquals("请先登录", answer.message)
        // The refused follow must not report stateCode 1.
        assertFalse(answer.stateCode == 1)
    }
}
