/*
 * Exercises the 湘问 complaint screens under Robolectric: lists and their pickers, the home header,
 * the complaint form, comments, followed complaints, briefs and the consumer protection tabs.
 * Tests reach a screen in one of three ways. Some go through the main page's 湘问 tab after the
 * start-up steps. Some start an activity with the string extras the app's own openers use, through
 * open. Others call view models and services directly. Each check pairs what is rendered, read
 * through driver.texts() or a view found by id, with the requests recorded by driver.server. A
 * filed complaint is read back from the server's xiangwen data. Where a screen needs a login,
 * logIn must run before the screen is opened.
 */
package com.evnedor.xsn

import android.content.Intent
import android.widget.EditText
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel
import cn.com.elrotor.mobile.xiangwen.home.XiangWenHomeJingXuanViewModel
import cn.com.elrotor.mobile.xiangwen.home.XiangWenHomeViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel
import cn.com.elrotor.mobile.xiangwen.message.XiangWenMyMessageActivity
import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintActivity
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintActivity
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListActivity
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmDataUtil
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.RealmEntity
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.CityEntity
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.RegionDataUtil
import cn.com.elrotor.mobile.xiangwen.complaintbrief.ComplaintBriefActivity
import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackActivity
import cn.com.elrotor.mobile.xiangwen.myfollowedcomplaint.MyFollowedComplaintActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 湘问 (complaints), against the stand-in's stubs/server/data/xiangwen.json. */
@RunWith(RobolectricTestRunner::class)
class XiangwenTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own driver and
     * its own recorded requests.
     */
    @get:Rule
    val driver = AppDriver()

    /** Logs in as 湘江边的读者 (uid 10001) through the login screen. */
    private fun logIn() {
        // Must run before open() for any screen that checks the login state.
        driver.start().logIn()
    }

    /** As XiangWenServiceImpl.openMessageByType opens it. */
    private fun open(cls: Class<*>, vararg extras: Pair<String, String>) {
        // The intent is built on the current activity, so the driver must already be started.
        // Every extra is put as a String.
        val intent = Intent(driver.activity, cls)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // Starting from the current activity keeps the new screen in the same task. Idling the
        // looper lets it be created before the caller waits on its texts.
        driver.activity.startActivity(intent)
        driver.idle()
    }

    @Test
    fun myComplaintsListTheUsersOwnComplaints() {
        logIn()
        open(MyComplaintActivity::class.java, "messageTagId" to "2")
        // Waits on one of the user's complaints; the asserts below then run on a single snapshot
        // of the texts.
        driver.waitFor(30_000) { driver.texts().any { it.contains("网购家电七天无理由退货被拒") } }
        val texts = driver.texts()
        // both of 10001's complaints (the one under review too), none of 李明's
        assertTrue(texts.any { it.contains("小区门口道路破损严重") })
        assertTrue(texts.any { it.contains("网购家电七天无理由退货被拒") })
        assertFalse(texts.any { it.contains("公交站台长期无站牌") })
        // 已回复 is a status label on a row, so this shows that the reply state is rendered.
        assertTrue(texts.contains("已回复"))
        assertTrue(driver.server.requests.any { it.contains("xiangwen/myComplaintList") })
    }

    @Test
    fun myComplaintsAskALoggedOutUserToLogIn() {
        // The driver is started without logIn, so the toast below is the screen's answer to a
        // missing login.
        driver.start()
        open(MyComplaintActivity::class.java, "messageTagId" to "2")
        assertEquals("您还未登录,请先登录", ShadowToast.getTextOfLatestToast())
        // the list stays empty: the stand-in refuses a request without a login
        assertFalse(driver.texts().any { it.contains("小区门口道路破损严重") })
    }

    @Test
    fun myMessagesShowEachKindOfMessage() {
        logIn()
        open(XiangWenMyMessageActivity::class.java, "needLogin" to "1")
        // Waiting on the first heading is enough before taking the snapshot, since the four
        // message kinds are asserted together.
        driver.waitFor(30_000) { driver.texts().contains("官方回复") }
        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("官方回复", "我的投诉", "互动消息", "我的关注")))
        assertTrue(texts.contains("岳麓区住建局回复了您的投诉"))
        // 10001 follows 李明's bus stop complaint
        assertTrue(texts.contains("公交站台长期无站牌，乘客无法查看线路"))
        // 互动消息 is the newest comment on 10001's complaints
        assertTrue(texts.contains("湘江边的读者：今天路过看到已经开始修了，点赞。"))
    }

    /** The home grid's 精选投诉 and 部门回复 list the selected and the replied complaints, logged out too. */
    @Test
    fun theGridsSelectedAndRepliedListsAreTheirOwn() {
        // Start-up sequence: consent, splash, two swipes, the guide button, then three seconds for
        // the main page.
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.tap("湘问")
        // 部门回复 is one of the grid's entries, so its text shows that the home grid is built.
        driver.waitFor(30_000) { driver.texts().contains("部门回复") }
        driver.tap("精选投诉")
        driver.waitFor(30_000) { driver.texts().contains("公交站台长期无站牌，乘客无法查看线路") }
        assertTrue(driver.texts().contains("夜间施工噪音扰民，影响居民休息"))
        // back() returns to the 湘问 home. The last assert shows that the replied list leaves out a
        // complaint the selected list had.
        driver.back().tap("部门回复")
        driver.waitFor(30_000) { driver.texts().contains("夜间施工噪音扰民，影响居民休息") }
        assertTrue(driver.texts().contains("小区门口道路破损严重，雨天积水无法通行"))
        assertFalse(driver.texts().contains("公交站台长期无站牌，乘客无法查看线路"))
    }

    /** The lists' 领域 picker offers the realms; its 全部 lists every complaint. */
    @Test
    fun theListsRealmPickerOffersTheRealmsAndAllListsAll() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.tap("湘问")
        driver.waitFor(30_000) { driver.texts().contains("全部投诉") }
        driver.tap("全部投诉")
        driver.waitFor(30_000) { driver.texts().contains("夜间施工噪音扰民，影响居民休息") }
        driver.tap("领域")
        // the wheel shows its selected row; its rows are 全部 and the realms
        val wheel = driver.windows().last().findViewById<com.zyyoona7.picker.OptionsPickerView<RealmEntity>>(cn.com.elrotor.mobile.xiangwen.R.id.opv_city).optionsWv1
        // Waits for more than one row, so the realms have loaded and not only a first entry.
        driver.waitFor(30_000) { wheel.data.size > 1 }
        assertEquals(listOf("全部", "城乡建设", "交通出行", "消费维权"), wheel.data.map { it.name })
        // Confirming with 全部 selected must send realmId=0, which the next wait checks before the
        // list is asserted.
        driver.tap("确定")
        driver.waitFor(30_000) { driver.server.requests.any { it.contains("xiangwen/complaintList") && it.contains("realmId=0") } }
        driver.waitFor(30_000) { driver.texts().contains("公交站台长期无站牌，乘客无法查看线路") }
        assertTrue(driver.texts().contains("夜间施工噪音扰民，影响居民休息"))
        assertFalse(driver.texts().contains("暂无内容"))
    }

    /** The lists' 地区 picker reports its last wheel (长沙市 turned to: its first street, 望月湖街道); what lies there lists. */
    @Test
    fun theListsAreaPickerListsTheComplaintsThatLieInTheAreaPicked() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.tap("湘问")
        driver.waitFor(30_000) { driver.texts().contains("全部投诉") }
        driver.tap("全部投诉")
        driver.waitFor(30_000) { driver.texts().contains("公交站台长期无站牌，乘客无法查看线路") }
        driver.tap("地区")
        // The area picker's first wheel is only used to wait until the cities have loaded.
        val picker = driver.windows().last().findViewById<com.zyyoona7.picker.OptionsPickerView<CityEntity>>(cn.com.elrotor.mobile.xiangwen.R.id.opv_city)
        driver.waitFor(30_000) { picker.optionsWv1.data.size > 1 }
        // Turning only the first wheel leaves the lower wheels on their first rows, so the
        // reported area is that city's first street, id 430104001.
        driver.wheel("长沙市")
        driver.tap("确定")
        driver.waitFor(30_000) { driver.server.requests.any { it.contains("xiangwen/complaintList") && it.contains("areaId=430104001") } }
        // Waits for the match to show and for an outside complaint to leave, since old rows can
        // still be on screen after the request is seen.
        driver.waitFor(30_000) { driver.texts().contains("小区门口道路破损严重，雨天积水无法通行") && !driver.texts().contains("公交站台长期无站牌，乘客无法查看线路") }
        assertTrue(driver.texts().contains("小区门口道路破损严重，雨天积水无法通行"))
        assertFalse(driver.texts().contains("公交站台长期无站牌，乘客无法查看线路"))
    }

    @Test
    fun theHomeHeaderCountsTheComplaintsAndTheSelectedListPages() {
        driver.start()
        // Both view models are built and refreshed without any screen. driver.start() runs first
        // so the app is up when they load.
        val header = XiangWenHomeViewModel()
        val selected = XiangWenHomeJingXuanViewModel()
        header.refresh()
        selected.refresh()
        driver.waitFor(30_000) { header.dataList.isNotEmpty() && selected.dataList.isNotEmpty() }
        // the complaint under review is not counted
        assertEquals("湘问平台已受理群众投诉 3 件，已回复 2 件", (header.dataList[0] as SummaryViewModel).text)
        // single() also fails unless the header holds exactly one grid.
        val grid = header.dataList.filterIsInstance<GridViewPagerViewModel>().single()
        assertEquals(listOf("全部投诉", "市州投诉", "精选投诉", "部门回复"), grid.items.map { it.name })
        // The selected list's order is asserted as well as its members.
        assertEquals(listOf("夜间施工噪音扰民，影响居民休息", "公交站台长期无站牌，乘客无法查看线路", "小区门口道路破损严重，雨天积水无法通行"),
            selected.dataList.map { (it as ComplaintViewModel).complaintTitle })
    }

    @Test
    fun theXiangwenTabShowsItsHome() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.tap("湘问")
        // The prefix match finds the summary line whatever its counts, and the full line is
        // asserted next.
        driver.waitFor(30_000) { driver.texts().any { it.startsWith("湘问平台已受理群众投诉") } }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("湘问平台已受理群众投诉 3 件，已回复 2 件"))
        assertTrue(texts.toString(), texts.contains("精选投诉"))
    }

    @Test
    fun aComplaintListOpensFromTheHomeAndAComplaintShowsItsTitle() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.tap("湘问")
        driver.waitFor(30_000) { driver.texts().contains("全部投诉") }
        driver.tap("全部投诉")
        driver.waitFor(30_000) { driver.texts().contains("夜间施工噪音扰民，影响居民休息") }
        // The list activity is asserted before the tap, and the detail right after it, with no
        // wait between them.
        assertTrue(driver.activity is XiangWenComplaintListActivity)
        driver.tap("夜间施工噪音扰民，影响居民休息")
        assertTrue(driver.activity is XiangWenDetailActivity)
        // the page's title is the complaint's, not its address
        assertTrue(driver.texts().toString(), driver.texts().contains("夜间施工噪音扰民，影响居民休息"))
    }

    /** A complaint's 我要投诉 opens the form for the app's own complaints (its caller names no type). */
    @Test
    fun aComplaintsComplainButtonOpensTheFormForTheAppsOwnComplaints() {
        // The login is done from the main page after the start-up steps, before 湘问 is opened.
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).logIn()
        driver.tap("湘问")
        driver.waitFor(30_000) { driver.texts().contains("全部投诉") }
        driver.tap("全部投诉")
        driver.waitFor(30_000) { driver.texts().contains("夜间施工噪音扰民，影响居民休息") }
        driver.tap("夜间施工噪音扰民，影响居民休息").tap("我要投诉")
        assertTrue(driver.activity is XiangWenComplaintActivity)
        // "xhn" is also the type fillAndSubmitAComplaint opens the form with.
        assertEquals("xhn", driver.activity.intent.getStringExtra("complaint_type"))
    }

    /** Fills the complaint form as 湘江边的读者, picks the first realm and region, agrees and submits. */
    private fun fillAndSubmitAComplaint(title: String) {
        // Opens the form statically with type "xhn". It then waits for both the realm and region
        // lists, since the pickers below confirm whatever rows they hold.
        XiangWenComplaintTypeActivity.openComplaint("xhn")
        driver.idle()
        driver.waitFor(30_000) { RealmDataUtil.realms.isNotEmpty() && RegionDataUtil.regions.isNotEmpty() }
        val a = driver.activity
        // Fields are set directly by id, and the title comes from the caller, so tests can vary
        // its length.
        a.findViewById<EditText>(cn.com.elrotor.mobile.xiangwen.R.id.etTitle).setText(title)
        a.findViewById<EditText>(cn.com.elrotor.mobile.xiangwen.R.id.etContent).setText("每天早上六点开始有货车鸣笛，持续一个多小时。")
        a.findViewById<EditText>(cn.com.elrotor.mobile.xiangwen.R.id.etUnit).setText("岳麓区交警大队")
        // Each picker is confirmed unturned, which takes its first rows. The consent box must be
        // ticked before 提交.
        driver.tap("投诉领域").tap("确定")
        driver.tap("事发地区").tap("确定")
        driver.tap("我已阅读并同意").tap("提交")
    }

    @Test
    fun aFiledComplaintGoesUnderReviewIntoMyComplaints() {
        logIn()
        fillAndSubmitAComplaint("小区旁货车清晨鸣笛扰民")
        // The success toast is the form's answer once the add request has gone through.
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "提交成功，请等待审核" }
        // stored as the stand-in received it: the first realm, the first town of the first city, the user's phone
        val filed = driver.server.json("xiangwen").asJsonObject.getAsJsonArray("complaints").map { it.asJsonObject }
            .single { it.get("title").asString == "小区旁货车清晨鸣笛扰民" }
        assertEquals("1", filed.get("realmId").asString)
        assertEquals("430104001", filed.get("regionId").asString)
        assertEquals("430100", filed.get("areaId").asString)
        assertEquals("13800138000", filed.get("mobile").asString)
        // auditStatus "0" is what a newly filed complaint is stored with, and it is still listed
        // in 我的投诉 below.
        assertEquals("0", filed.get("auditStatus").asString)
        open(MyComplaintActivity::class.java, "messageTagId" to "2")
        driver.waitFor(30_000) { driver.texts().contains("小区旁货车清晨鸣笛扰民") }
        assertTrue(driver.texts().contains("小区旁货车清晨鸣笛扰民"))
    }

    @Test
    fun aComplaintTitleUnderFiveCharactersIsNotSent() {
        logIn()
        fillAndSubmitAComplaint("货车鸣笛")
        // The four-character title is refused with a toast before anything is sent.
        assertEquals("标题不能少于5个字", ShadowToast.getTextOfLatestToast())
        // The add request is checked absent both as a leading path and as an inner path segment.
        assertFalse(driver.server.requests.any { it.startsWith("xiangwen/addComplaint") || it.contains("/xiangwen/addComplaint") })
    }

    /** The detail page's comment button (commonService.openCommentPage, fromType 1). */
    private fun openComments() {
        // Opens the comments for complaint 9001 with fromType 1. It then waits for an existing
        // comment, so the list has loaded before the caller taps.
        SPIInstance.commonService.openCommentPage(driver.activity, "小区门口道路破损严重，雨天积水无法通行", "9001", "0",
            isForComment = true, fromType = 1)
        driver.idle()
        driver.waitFor(30_000) { driver.texts().contains("同样的问题我们小区也有，希望尽快解决。") }
    }

    @Test
    fun aLoggedOutUserIsAskedToLogInBeforeCommenting() {
        driver.start()
        openComments()
        driver.tap("写评论...")
        assertEquals("您还未登录,请先登录", ShadowToast.getTextOfLatestToast())
        // No add request is recorded, so the login prompt stops the comment before it is sent.
        assertFalse(driver.server.requests.any { it.contains("xiangwen/addComment") })
    }

    /** A logged-in reader's comment on a complaint reaches the server and joins the list. */
    @Test
    fun aCommentOnAComplaintIsPostedAndListed() {
        logIn()
        openComments()
        val comment = "我家楼下也是这样，希望一起修好。"
        driver.tap("写评论...")
        // The comment box is its own window, so its field is found in the last window.
        driver.windows().last().findViewById<EditText>(cn.com.elrotor.mobile.xiangwen.R.id.edit_content).setText(comment)
        driver.tap("发布")
        driver.waitFor(30_000) { driver.server.requests.any { it.contains("xiangwen/addComment") } }
        assertTrue(driver.server.requests.any { it.contains("xiangwen/addComment") })
        // the list reloads after the server's answer, and the comment is one of its rows (not only the text in the box)
        val list = driver.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(cn.com.elrotor.mobile.xiangwen.R.id.recyclerView)
        // Walks only the bound rows of the RecyclerView, matching a whole TextView text equal to
        // the comment.
        fun listed() = (0 until list.childCount).any { i -> descendantTexts(list.getChildAt(i)).contains(comment) }
        driver.waitFor(30_000) { listed() }
        assertTrue(listed())
        // the comment box closed
        assertFalse(driver.windows().any { it.findViewById<android.view.View>(cn.com.elrotor.mobile.xiangwen.R.id.edit_content) != null })
    }

    /**
     * Collects the text of every TextView under v, depth first. An EditText is a TextView, so a
     * field's text would count too, which is why callers pass only list rows. Views that are
     * neither give nothing.
     */
    private fun descendantTexts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { descendantTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** 我的关注 (XiangWenServiceImpl.openMessageByType "4"). */
    @Test
    fun myFollowedComplaintsListOnlyTheFollowedOnes() {
        logIn()
        // Opened as the message page's type "4" would open it; only followed complaints may show.
        open(MyFollowedComplaintActivity::class.java, "messageTagId" to "4")
        driver.waitFor(30_000) { driver.texts().contains("公交站台长期无站牌，乘客无法查看线路") }
        val texts = driver.texts()
        assertTrue(texts.contains("我的关注"))
        assertFalse(texts.contains("小区门口道路破损严重，雨天积水无法通行"))
        assertTrue(driver.server.requests.any { it.contains("xiangwen/likedComplaintList") })
    }
    /** 最新反馈 lists the replied complaints. */
    @Test
    fun theLatestFeedbackListsTheRepliedComplaints() {
        driver.start()
        // Opened with no extras and no login.
        open(LatestFeedbackActivity::class.java)
        driver.waitFor(30_000) { driver.texts().contains("小区门口道路破损严重，雨天积水无法通行") }
        val texts = driver.texts()
        assertTrue(texts.contains("最新反馈"))
        assertTrue(texts.contains("夜间施工噪音扰民，影响居民休息"))
        assertFalse(texts.contains("公交站台长期无站牌，乘客无法查看线路"))
    }

    /** Pulls [layout] up past its end, as a finger does to load the next page. */
    private fun pullUp(layout: android.view.ViewGroup) {
        // All events share one down time t, and event time grows 16 ms per step, with
        // driver.wait(16) after each dispatch so the layout sees a drag spread over time.
        val t = android.os.SystemClock.uptimeMillis()
        val x = layout.width / 2f
        fun send(action: Int, y: Float, dt: Long) {
            // The last argument of obtain is the meta state, 0 here. Each event is recycled once
            // dispatched.
            val e = android.view.MotionEvent.obtain(t, t + dt, action, x, y, 0)
            layout.dispatchTouchEvent(e)
            e.recycle()
            driver.wait(16)
        }
        // The finger starts at 80% of the height.
        send(android.view.MotionEvent.ACTION_DOWN, layout.height * 0.8f, 0)
        // Ten moves of 6% each end at 0.8 - 0.06 × 10 = 20% of the height, at 160 ms.
        for (i in 1..10) send(android.view.MotionEvent.ACTION_MOVE, layout.height * (0.8f - 0.06f * i), 16L * i)
        // UP lands at the same 20% at 176 ms, one step after the last move.
        send(android.view.MotionEvent.ACTION_UP, layout.height * 0.2f, 176)
    }

    /** 投诉简报 (ComplaintBriefActivity): five briefs a page, newest first; pulling up past the end loads the next page. */
    @Test
    fun theComplaintBriefsComeFiveAPage() {
        driver.start()
        open(ComplaintBriefActivity::class.java)
        driver.waitFor(30_000) { driver.texts().contains("记者走访岳麓区破损道路：修补工程已启动") }
        // The first page holds five briefs, so this title is not there yet.
        assertFalse(driver.texts().contains("十月湘问投诉简报：民生热点盘点"))
        val list = driver.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(cn.com.elrotor.mobile.xiangwen.R.id.recyclerView)
        // Index 4 is the fifth brief, the last of the first page, and scrolling there brings it on
        // screen.
        list.scrollToPosition(4)
        driver.idle()
        assertTrue(driver.texts().contains("记者回访：老旧小区加装电梯进展"))
        pullUp(driver.activity.findViewById(cn.com.elrotor.mobile.xiangwen.R.id.refreshLayout))
        // The regex needs page=1 as a whole parameter, so page=10 or xpage=1 would not match.
        driver.waitFor(30_000) { driver.server.requests.any { it.contains("xiangwen/reporterActions") && Regex("[?&]page=1(&|$)").containsMatchIn(it) } }
        // the request is seen before its answer is in the list: scroll once the sixth brief is there
        driver.waitFor(30_000) { (list.adapter?.itemCount ?: 0) > 5 }
        // Index 5 is the sixth brief, the first of the next page.
        list.scrollToPosition(5)
        driver.waitFor(30_000) { driver.texts().contains("十月湘问投诉简报：民生热点盘点") }
        assertTrue(driver.texts().contains("十月湘问投诉简报：民生热点盘点"))
    }

    /** 消费维权: a tab for all and one for each realm; a tapped tab turns the pager to that realm's complaints. */
    @Test
    fun theConsumerProtectionTabsAreTheRealms() {
        driver.start()
        open(cn.com.elrotor.mobile.xiangwen.consumerprotection.ConsumerProtectionActivity::class.java)
        driver.waitFor(30_000) { driver.texts().containsAll(listOf("全部", "城乡建设", "交通出行", "消费维权")) }
        driver.tap("交通出行")
        val pager = driver.activity.findViewById<androidx.viewpager.widget.ViewPager>(cn.com.elrotor.mobile.xiangwen.R.id.viewPager)
        // The tabs are 全部 followed by the realms, so 交通出行 is the third tab and pager page 2.
        assertEquals(2, pager.currentItem)
        // typeId=2 must appear as a whole parameter of the list request, matched the same way as
        // page=1 above.
        driver.waitFor(30_000) { driver.server.requests.any { it.contains("xiangwen/consumerProtectionList") && Regex("[?&]typeId=2(&|$)").containsMatchIn(it) } }
        assertTrue(driver.server.requests.any { it.contains("xiangwen/consumerProtectionList") && Regex("[?&]typeId=2(&|$)").containsMatchIn(it) })
    }
}
