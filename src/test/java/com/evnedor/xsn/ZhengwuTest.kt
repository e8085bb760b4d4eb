package com.evnedor.xsn

import android.app.Activity
import android.content.Intent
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

/** 政务 (government departments), against the stand-in's stubs/server/data/zhengwu.json. */
@RunWith(RobolectricTestRunner::class)
class ZhengwuTest {
    @get:Rule
    val driver = AppDriver()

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
        driver.tap("长沙市人民政府")
        assertTrue(select.isFinishing)
        val result = shadowOf(select).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals("201", (result.getSerializableExtra("dept") as DeptListPackage.DataListBean).gov_id)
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
}
