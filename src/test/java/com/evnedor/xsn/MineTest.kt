package com.evnedor.xsn

import cn.com.elrotor.mobile.versionupdate.UpdateApp
import android.widget.EditText
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.loginutil.activity.LoginActivity
import cn.com.elrotor.loginutil.activity.UserManagementActivity
import cn.com.elrotor.loginutil.setting.NewSettingActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.activity.ZhuanTiFocusListActivity
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import cn.com.elrotor.mobile.common.basicdata.usergrow.cloudpayment.CloudPaymentModel
import cn.com.elrotor.mobile.common.views.loading.LoadingActivity
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import org.robolectric.shadows.ShadowToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.push.UPushConfig
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 我的 tab (PersonalCenterFragment, handed out by the login service) and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val driver = AppDriver()

    private fun mineTab(): AppDriver =
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000).tap("我的")

    /** Logs in from the 我的 tab with a user of the stand-in (stubs/server/data/users.json). */
    private fun logInFromTheTab() {
        driver.tap("登录/注册")
        val login = driver.activity as LoginActivity
        login.agreementImage.isSelected = true
        login.findViewById<EditText>(R.id.login_username).setText("13800138000")
        login.findViewById<EditText>(R.id.login_password).setText("Xw123456")
        login.findViewById<android.view.View>(R.id.login).performClick()
        driver.waitFor(30_000) { SharedPreferencesTools.isLogin() && driver.activity !is LoginActivity }
    }

    private fun usergrow() = driver.server.json("usergrow").asJsonObject

    @Test
    fun loggedOutTheTabOffersLoginAndShowsTheServersSections() {
        mineTab().waitFor(30_000) { "积分商城" in driver.texts() }
        val texts = driver.texts()
        assertTrue(texts.toString(), "登录/注册" in texts)
        assertFalse(texts.toString(), "湘江边的读者" in texts)
        // the two grids are the first two sections of the app's configuration
        assertTrue(texts.containsAll(listOf("常用功能", "阅读历史", "我的报料", "更多服务", "湘问投诉", "办事指南")))
        assertTrue(driver.server.requests.any { it.endsWith("user/getPersonalSections") })
    }

    @Test
    fun afterLoggingInTheTabShowsTheUserAndOpensAccountManagement() {
        mineTab()
        logInFromTheTab()
        // logging in earns the daily-login points (rule 1 of the points config)
        driver.waitFor(30_000) { usergrow().getAsJsonArray("awards").size() > 0 }
        // back from the login page the tab resumes (the driver leaves the page under a new one running:
        // leave the app and come back), which asks for the user's profile and points again
        driver.home()
        // registered 2024-03-18: whole days since then
        val days = (System.currentTimeMillis() / 1000 - 1710724320L) / 86400
        val points = usergrow().getAsJsonObject("points").get("10001").asInt
        assertEquals(120 + 5, points)
        driver.waitFor(30_000) { "资讯客户端已陪伴你${days}天" in driver.texts() && "积分$points" in driver.texts() }
        val texts = driver.texts()
        assertTrue(texts.toString(), "湘江边的读者" in texts)
        assertFalse("登录/注册" in texts)
        assertTrue(texts.toString(), "资讯客户端已陪伴你${days}天" in texts)
        // points are on for this app: the user's points from the user-growth server
        assertTrue(texts.toString(), "积分$points" in texts)

        driver.tap("账号管理")
        assertTrue(driver.activity is UserManagementActivity)
        assertTrue(driver.texts().containsAll(listOf("湘江边的读者", "13800138000")))
        driver.tap("退出登录")
        assertFalse(SharedPreferencesTools.isLogin())
        driver.waitFor(10_000) { "登录/注册" in driver.texts() }
        assertTrue(driver.texts().toString(), "登录/注册" in driver.texts())
    }

    @Test
    fun todaysSignInIsAskedOfTheServerForTheLoggedInUser() {
        mineTab()
        driver.server.json("usergrow").asJsonObject.getAsJsonObject("signs")
            .add("10001", com.google.gson.JsonArray().apply { add(java.time.LocalDate.now().toString()) })
        logInFromTheTab()
        driver.waitFor(30_000) { TodaySign.getSignState().value }
        assertTrue(TodaySign.getSignState().value)
        assertTrue(driver.server.requests.any { it.contains("usergrow/getTodaySign") })
    }
    @Test
    fun myFollowsOpenTheTopicsTheUserFollows() {
        mineTab()
        logInFromTheTab()
        driver.home()
        driver.tap("我的关注")
        assertTrue(driver.activity.toString(), driver.activity is ZhuanTiFocusListActivity)
        driver.waitFor(30_000) { driver.server.requests.any { it.startsWith("zhuanti/getMyFocusList") } }
        assertTrue(driver.texts().toString(), "我关注的专题" in driver.texts())
        assertTrue(driver.server.requests.any { it.startsWith("zhuanti/getMyFocusList") })
    }

    /** Cloud payment: behind the loading screen, the server's payment page for the user and promo code opens. */
    @Test
    fun cloudPaymentOpensTheUsersPaymentPage() {
        driver.start().logIn()
        CloudPaymentModel.getOrCreate("XHN2026")!!.refresh()
        driver.idle()
        driver.waitFor(30_000) { driver.activity is WebPageActivity }
        assertEquals("https://h5.news.example/cloudpay/?uid=10001&promo_code=XHN2026", driver.activity.intent.getStringExtra(WebPageActivity.EXTRA_URL))
        assertTrue(driver.server.requests.any { it.startsWith("usergrow/getCloudPayment") })
    }

    @Test
    fun anUnknownPromoCodeShowsTheServersMessageAndOpensNothing() {
        driver.start().logIn()
        CloudPaymentModel.getOrCreate("NOPE")!!.refresh()
        driver.idle()
        driver.waitFor(30_000) { ShadowToast.getTextOfLatestToast() == "推广码无效" && driver.activity !is LoadingActivity }
        assertEquals("推广码无效", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.activity is WebPageActivity)
        assertFalse(driver.activity is LoadingActivity)
    }

    @Test
    fun aPushedPrivateMessageRefreshesTheTabsMessageCount() {
        mineTab()
        logInFromTheTab()
        driver.waitFor { driver.server.requests.any { it.startsWith("message/getUnReadNum") } }
        val asked = driver.server.requests.count { it.startsWith("message/getUnReadNum") }
        val push = UMessage(JSONObject()).apply { extra = mapOf("type" to "13", "param" to """{"message_type_id":2,"message_id":9}""") }
        assertTrue(UPushConfig.getInstance().interceptMessage(push))
        driver.waitFor { driver.server.requests.count { it.startsWith("message/getUnReadNum") } > asked }
        assertTrue(driver.server.requests.count { it.startsWith("message/getUnReadNum") } > asked)
    }

    @Test
    fun theSettingsPageChecksForAnUpdateAndGoesBack() {
        mineTab()
        driver.activity.findViewById<android.view.View>(R.id.top_right_btn).performClick()
        driver.idle()
        assertTrue(driver.activity.toString(), driver.activity is NewSettingActivity)
        // the app's static state outlives a test under Robolectric: a check that an earlier test left open (the page's
        // update service is the one instance the service loader keeps) would hold this one back, as in MainPageTest
        val update = (driver.activity as NewSettingActivity).updateAppService as UpdateApp
        UpdateApp::class.java.getDeclaredField("isChecking").apply { isAccessible = true }.setBoolean(update, false)
        update.dialog = null
        driver.tap("当前版本").waitFor { "立即升级" in driver.texts() }
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("3.0.2") })
        driver.tap("以后再说")
        driver.activity.findViewById<android.view.View>(R.id.common_left).performClick()
        driver.idle()
        assertFalse(driver.activity is NewSettingActivity)
    }

    @Test
    fun theBackKeyClosesTheClearCacheQuestion() {
        mineTab()
        driver.activity.findViewById<android.view.View>(R.id.top_right_btn).performClick()
        driver.idle()
        driver.activity.findViewById<android.view.View>(R.id.cloud_clear_cache_content_layout).performClick()
        driver.idle()
        assertTrue(driver.texts().toString(), "确定删除？" in driver.texts())
        // only the key listener acts on a key going down; the dialog itself cancels on the key coming up
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        driver.idle()
        assertFalse(driver.texts().toString(), "确定删除？" in driver.texts())
    }

    @Test
    fun theSettingsPageLogsTheUserOut() {
        mineTab()
        logInFromTheTab()
        driver.activity.findViewById<android.view.View>(R.id.top_right_btn).performClick()
        driver.idle()
        driver.tap("退出登录").waitFor(10_000) { !SharedPreferencesTools.isLogin() }
        assertFalse(SharedPreferencesTools.isLogin())
        assertFalse(driver.texts().toString(), "退出登录" in driver.texts())
    }
}
