package com.evnedor.xsn

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.zhengwu.bean.wenzheng.WZTypePackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.CommonFragmetActivity
import model.WZTypeModel
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.GovDeptActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.GovDeptDescActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.SelectGovDeptActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.SelectTypeActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.Manifest
import android.widget.GridView
import android.widget.TextView
import cn.com.elrotor.mobile.zhengwu.minshengpingtai.BaoLiaoActivity
import cn.com.elrotor.mobile.baidumap.BaiduLocationActivity
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import org.junit.After
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/** 政务 (government departments), against the stand-in's stubs/server/data/zhengwu.json. */
@RunWith(RobolectricTestRunner::class)
class ZhengwuTest {
    @get:Rule
    val driver = AppDriver()

    @After
    fun noFix() = LocationClient.setTestFix(null)

    private fun open(intent: Intent) {
        driver.activity.startActivity(intent)
        driver.idle()
    }

    @Test
    fun choosingADepartmentHandsItBack() {
        driver.start()
        val caller = driver.activity
        open(Intent(caller, SelectGovDeptActivity::class.java).putExtra("level", "0").putExtra("gov_ids", "102,201"))
        driver.waitFor(30_000) { driver.texts().contains("长沙市人民政府") }
        assertFalse(driver.texts().contains("湖南省交通运输厅"))
        val select = driver.activity
        driver.type("gov_dept_search_edit", "长沙")
        driver.tap("长沙市人民政府")
        assertTrue(select.isFinishing)
        val result = shadowOf(select).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals("201", (result.getSerializableExtra("dept") as DeptListPackage.DataListBean).gov_id)
    }

    /** 选择部门 as the tip-off page opens it (GovDeptActivity): a tab per department type, each listing its departments. */
    @Test
    fun theDepartmentPageListsTheFirstTypesDepartments() {
        driver.start()
        open(Intent(driver.activity, GovDeptActivity::class.java).putExtra("isBaoLiao", true))
        driver.waitFor(30_000) { driver.texts().contains("湖南省交通运输厅") }
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("省直部门", "市州政府", "湖南省交通运输厅")))
    }

    /** Opened for itself (not for a tip), the department page opens a tapped department's introduction. */
    @Test
    fun aTappedDepartmentOpensItsIntroduction() {
        driver.start()
        open(Intent(driver.activity, GovDeptActivity::class.java))
        driver.waitFor(30_000) { driver.texts().contains("湖南省交通运输厅") }
        driver.tap("湖南省交通运输厅")
        assertTrue(driver.activity.toString(), driver.activity is GovDeptDescActivity)
        assertTrue(shadowOf(driver.webViews().single()).lastLoadDataWithBaseURL.data.contains("负责全省公路、水路交通行业管理。"))
    }

    @Test
    fun choosingAComplaintTypeOffersOnlyTheNamedTypes() {
        driver.start()
        open(Intent(driver.activity, SelectTypeActivity::class.java).putExtra("type_ids", "1,4"))
        driver.waitFor(30_000) { driver.texts().contains("报料") }
        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("选择类型", "投诉", "报料")))
        assertFalse(texts.contains("咨询"))
        val select = driver.activity
        driver.tap("报料")
        assertTrue(select.isFinishing)
        assertEquals("4", (shadowOf(select).resultIntent.getSerializableExtra("type") as WenZhengTypePackage.DataListBean).id)
    }

    /** A 政务 column (IntentUtil type 16) lists the complaints and tips of each type. */
    @Test
    fun aZhengwuColumnListsTheComplaintsAndTipsOfEachType() {
        driver.start()
        SPIInstance.zhengWuService!!.openColumn("1", "投诉报料")
        driver.idle()
        driver.waitFor(30_000) { driver.texts().contains("新房交付后墙体大面积开裂") }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("投诉报料", "投诉", "咨询", "建议", "报料")))
        // the 投诉 tab: both complaints, newest first, with the department and the reply
        assertTrue(texts.indexOf("新房交付后墙体大面积开裂") < texts.indexOf("小区门口垃圾站长期无人清运"))
        assertTrue(texts.contains("湖南省住房和城乡建设厅"))
        assertTrue(texts.contains("已转长沙市城管局处理，垃圾站已于12月3日清运完毕。"))
        assertFalse(texts.contains("地铁站出口积水严重"))
        driver.tap("报料")
        driver.waitFor(30_000) { driver.texts().contains("地铁站出口积水严重") }
        assertTrue(driver.texts().contains("国道边护栏被撞断无人修复"))
        assertTrue(driver.texts().contains("待回复"))
        assertTrue(driver.server.requests.any { it.contains("zhengwu/wzList") && Regex("[?&]type_id=4(&|$)").containsMatchIn(it) })
    }

    /** Logs in as 湘江边的读者 (uid 10001) through the login screen. */
    private fun logIn() {
        driver.logIn()
    }

    /** The 服务 page: banner, provincial services, local services; a used service goes to 最近使用. */
    @Test
    fun theServicePageOffersServicesAndRemembersTheOnesUsed() {
        driver.start()
        open(Intent(driver.activity, CommonFragmetActivity::class.java).putExtra("title", "服务"))
        // the banner keeps its height once laid out
        val banner = { driver.activity.findViewById<android.view.View>(cn.com.elrotor.mobile.zhengwu.R.id.services_banner_pager) }
        driver.waitFor(30_000) { driver.texts().contains("水费缴纳") && driver.texts().contains("社保查询") && (banner()?.height ?: 0) > 0 }
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("服务", "省级服务", "本地服务", "公积金查询", "电费缴纳")))
        // only the 民生 services on the local page
        assertFalse(texts.contains("营业执照办理"))
        assertTrue(banner().height > 0)
        assertFalse(texts.contains("最近使用"))
        val services = driver.activity
        driver.tap("水费缴纳")
        assertTrue(driver.activity !== services)
        driver.back()
        assertTrue(driver.activity === services)
        assertTrue(driver.texts().contains("最近使用"))
        assertEquals(2, driver.texts().count { it == "水费缴纳" })
    }

    /** 我的报料 (CommonFragmetActivity without a title) lists only the user's own tips. */
    @Test
    fun myTipsListOnlyTheUsersOwn() {
        driver.start()
        logIn()
        open(Intent(driver.activity, CommonFragmetActivity::class.java).putExtra("isNeedUid", true))
        driver.waitFor(30_000) { driver.texts().contains("地铁站出口积水严重") }
        val texts = driver.texts()
        assertTrue(texts.contains("我的报料"))
        assertTrue(texts.containsAll(listOf("小区门口垃圾站长期无人清运", "网购商品质量问题怎么投诉")))
        assertFalse(texts.contains("新房交付后墙体大面积开裂"))
        assertTrue(driver.server.requests.any { it.contains("zhengwu/wzList") && Regex("[?&]uid=10001(&|$)").containsMatchIn(it) })
    }

    /** The types the list page got are kept in the database, for its tabs when the network is down. */
    @Test
    fun theTypesOfTheListPageAreKept() {
        driver.start()
        SPIInstance.zhengWuService!!.openColumn("1", "投诉报料")
        driver.waitFor(30_000) { driver.texts().contains("新房交付后墙体大面积开裂") }
        val stored = WZTypeModel().loadTypes(driver.activity, object : MvvmNetworkObserver<WZTypePackage> {
            override fun onSuccess(t: WZTypePackage, isFromCache: Boolean) {}
        })
        assertEquals(listOf("投诉", "咨询", "建议", "报料"), stored.map { it.title })
    }

    /** 我的报料 of a logged-out user asks the server for the tips of no one, and lists none. */
    @Test
    fun myTipsAreEmptyForALoggedOutUser() {
        driver.start()
        open(Intent(driver.activity, CommonFragmetActivity::class.java).putExtra("isNeedUid", true))
        driver.waitFor(30_000) { driver.server.requests.any { it.contains("zhengwu/wzList") } }
        driver.wait(1000)
        assertTrue(driver.server.requests.any { it.contains("zhengwu/wzList") && Regex("[?&]uid=(&|$)").containsMatchIn(it) })
        assertFalse(driver.texts().any { it.contains("垃圾站") || it.contains("积水") })
    }


    /** Taps [v] with a finger: down, then up where it went down. */
    private fun touch(v: android.view.View) {
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val e = android.view.MotionEvent.obtain(t, t + 50, action, v.width / 2f, v.height / 2f, 0)
            v.dispatchTouchEvent(e)
            e.recycle()
        }
        driver.idle()
    }

    /**
     * Robolectric's ShadowActivity answers getCurrentFocus() from a field of its own, which only its setter fills,
     * not from the window as the framework does: keep that field in step with the window's focus.
     */
    /** 提交 with nothing typed prompts for the title. */
    @Test
    fun anEmptyTipIsNotSent() {
        driver.start()
        open(Intent(driver.activity, BaoLiaoActivity::class.java))
        driver.waitFor(30_000) { driver.texts().contains("报料") }
        driver.tap("我已阅读并同意").tap("提交")
        assertEquals("请填写5个字以上的标题", ShadowToast.getTextOfLatestToast())
    }

    /** A tip typed on the 报料 page (its type preset) joins the user's own tips. */
    @Test
    fun aTipFiledOnTheBaoLiaoPageJoinsMyTips() {
        driver.start()
        logIn()
        open(Intent(driver.activity, BaoLiaoActivity::class.java).putExtra("type_id", "4"))
        driver.waitFor(30_000) { driver.texts().contains("报料") }
        val a = driver.activity
        val title = a.findViewById<EditText>(cn.com.elrotor.mobile.zhengwu.R.id.et_title)
        touch(title)
        title.setText("人行道井盖松动踩上去晃")
        val content = a.findViewById<EditText>(cn.com.elrotor.mobile.zhengwu.R.id.et_content)
        touch(content)
        content.setText("芙蓉路与五一大道路口东南角人行道上的井盖松动，行人踩上去会晃动，夜里尤其危险。")
        driver.tap("我已阅读并同意").tap("提交")
        driver.waitFor(30_000) { a.isFinishing && ShadowToast.getTextOfLatestToast() == "提交成功" }
        assertTrue(a.isFinishing)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val filed = driver.server.json("zhengwu").asJsonObject.getAsJsonArray("wzItems").map { it.asJsonObject }
            .single { it.get("title").asString == "人行道井盖松动踩上去晃" }
        assertEquals("4", filed.get("type_id").asString)
        assertEquals("10001", filed.get("uid").asString)
        open(Intent(driver.activity, CommonFragmetActivity::class.java).putExtra("isNeedUid", true))
        driver.waitFor(30_000) { driver.texts().contains("人行道井盖松动踩上去晃") }
        assertTrue(driver.texts().contains("人行道井盖松动踩上去晃"))
    }

    /** The tip page's 添加位置 lists the places around the fix; a place searched for and confirmed shows on the page. */
    @Test
    fun aPlaceFoundOnTheMapShowsOnTheTipPage() {
        LocationClient.setTestFix(BDLocation().apply { locType = BDLocation.TypeGpsLocation; latitude = 28.1959; longitude = 112.9770 })
        driver.start()
        shadowOf(driver.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        logIn()
        open(Intent(driver.activity, BaoLiaoActivity::class.java))
        driver.tap("添加位置")
        assertTrue(driver.activity is BaiduLocationActivity)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("五一广场", "湘菜馆（五一广场店）")))
        driver.tap("搜索地点").type("搜索地点", "坡子")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("米粉店（坡子街店）", "坡子街")))
        driver.tap("坡子街").tap("确定")
        assertTrue(driver.activity is BaoLiaoActivity)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("坡子街", "长沙市天心区坡子街")))
    }
}
