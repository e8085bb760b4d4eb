package com.evnedor.xsn

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingShowActivity
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingSubmitActivity
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangyingColumnActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Xiangying (reader photo submissions): the home list, a column's submissions, and the submit form. */
@RunWith(RobolectricTestRunner::class)
class XiangyingTest {
    @get:Rule
    val driver = AppDriver()

    private val app get() = ComposeBaseApplication.instance!!

    private fun newTask(intent: Intent) = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** NewsService.openLink(parentName, ""): the Xiangying home lists its columns with their submission counts. */
    @Test
    fun theHomeListsTheColumns() {
        driver.start(newTask(Intent(app, XiangyingColumnActivity::class.java).putExtra("ParentName", "湘影")))
            .waitFor { driver.texts().contains("3张投稿") }
        val texts = driver.texts()
        // The first column (the rest lie below the screen) with its description and submission count.
        assertTrue(texts.toString(), texts.containsAll(listOf("湘影", "随手拍", "用镜头记录身边的美好瞬间", "3张投稿")))
        assertTrue(driver.server.requests.any { it.startsWith("xiangying/getHome") })
    }

    /**
     * From the start: the 湘影 channel (added on the channel page) lists an article of 湘影, whose 查看更多相关内容
     * opens the 湘影 page (its channel xhn_2736); a column there opens its submissions.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    fun theXiangyingPageOpensFromItsArticleAndItsColumnsOpenTheirSubmissions() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.tap("+").wait(500).tap("湘影").wait(1000).back().waitFor { driver.texts().contains("湘影") }
        driver.tap("湘影").waitFor { driver.texts().contains("湘影｜镜头里的湖南秋色") }
        driver.tap("湘影｜镜头里的湖南秋色").waitFor { driver.texts().contains("查看更多相关内容 >") }
        driver.tap("查看更多相关内容 >").waitFor { driver.texts().contains("3张投稿") }
        assertTrue(driver.activity.toString(), driver.activity is XiangyingColumnActivity)
        driver.tap("随手拍").waitFor { driver.texts().contains("橘子洲头的晚霞") }
        assertTrue(driver.activity.toString(), driver.activity is XiangYingShowActivity)
        // its back button closes the 湘影 page
        val column = driver.back().activity
        driver.tapId("btn_xy_left")
        assertTrue(column.isFinishing)
    }

    /** NewsService.saveFavorite(classId, title, columnId): one column's submissions, newest first. */
    @Test
    fun theShowPageListsTheColumnsSubmissionsNewestFirst() {
        driver.start(newTask(Intent(app, XiangYingShowActivity::class.java)
            .putExtra("classId", "xy_101").putExtra("title", "随手拍").putExtra("columnId", "xhn_2736")))
            .waitFor { driver.texts().contains("橘子洲头的晚霞") }
        val texts = driver.texts()
        // The newest two fill the screen; 村里通了新公路 belongs to another column.
        val titles = listOf("橘子洲头的晚霞", "清晨的菜市场", "岳麓山的红枫")
        assertEquals(titles.take(2), texts.filter { it in titles }.take(2))
        assertFalse(texts.toString(), texts.contains("村里通了新公路"))
        assertTrue(texts.toString(), texts.contains("长沙市岳麓区橘子洲"))
        assertTrue(driver.server.requests.any { it.startsWith("xiangying/getList") && it.contains("class_id=xy_101") && it.contains("page=1") })
    }

    /** The rows react to the finger's touch (the list's touch listener, no click listener): a tapped row opens its submission. */
    @Test
    fun aTappedShowRowOpensItsSubmission() {
        driver.start(newTask(Intent(app, XiangYingShowActivity::class.java)
            .putExtra("classId", "xy_101").putExtra("title", "随手拍").putExtra("columnId", "xhn_2736")))
            .waitFor { driver.texts().contains("橘子洲头的晚霞") }
        driver.tap("橘子洲头的晚霞")
        assertFalse(driver.activity.toString(), driver.activity is XiangYingShowActivity)
        // the news detail the app asks for (the row's id) is the submission's: its author shows
        driver.waitFor(30_000) { driver.texts().any { it.startsWith("刘晓") } }
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("刘晓") })
    }

    /** Logs in as 湘江边的读者 through the login screen (the submit form is for logged-in readers). */
    private fun logIn() {
        driver.start().logIn()
    }

    /**
     * From the show page's "我要投稿": the form preselects the column named like the page, checks the title,
     * takes a picked photo and a chosen place; the upload of the photo is then tried (Qiniu can't be reached here).
     */
    @Test
    fun theSubmitFormTakesColumnPhotoAndPlace() {
        logIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION)
        driver.activity.startActivity(Intent(driver.activity, XiangYingSubmitActivity::class.java)
            .putExtra("title", "随手拍").putExtra("columnId", "xhn_2736"))
        driver.idle()
        driver.waitFor { driver.activity.findViewById<TextView>(R.id.xiangying_submit_channel_tv)?.text?.toString() == "随手拍" }
        val form = driver.activity as XiangYingSubmitActivity
        assertTrue(driver.server.requests.any { it.startsWith("xiangying/getTypes") && it.contains("column_id=xhn_2736") })

        // No title yet.
        driver.tap("提交")
        assertEquals("请填写1~20个字的标题！", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.xiangying_submit_title_et).setText("雨后的天心阁")
        form.findViewById<EditText>(R.id.xiangying_submit_content_et).setText("雨停了，城墙上挂着彩虹。")
        driver.tap("提交")
        assertEquals("请选取照片！", ShadowToast.getTextOfLatestToast())

        // The add cell opens the picker, which hands back one photo.
        val photo = File.createTempFile("xiangying", ".jpg", app.cacheDir).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        PictureSelector.nextResult = arrayListOf(LocalMedia().apply { path = photo.absolutePath; mimeType = "image/jpeg" })
        val grid = form.findViewById<GridView>(R.id.xiangying_submit_gridview)
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        driver.idle()
        assertEquals(listOf(photo.absolutePath, ""), (0 until grid.adapter.count).map { grid.adapter.getItem(it) })

        // The place picker answers a place.
        form.findViewById<android.view.View>(R.id.location_vf).performClick()
        val picker = shadowOf(form).nextStartedActivityForResult.intent
        while (shadowOf(form).nextStartedActivity != null) Unit
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("name", "天心阁").putExtra("address", "长沙市天心区天心路"))
        driver.idle()
        assertEquals("天心阁", form.findViewById<TextView>(R.id.location_name).text.toString())
        assertEquals("长沙市天心区天心路", form.findViewById<TextView>(R.id.location_address).text.toString())

        // Name and phone come from the account; the photo is uploaded, then the submission is posted.
        form.findViewById<EditText>(R.id.xiangying_submit_name_et).setText("刘晓")
        form.findViewById<EditText>(R.id.xiangying_submit_tel_et).setText("13800138000")
        ShadowToast.reset()
        driver.tap("提交")
        driver.waitFor { driver.server.requests.any { it.startsWith("xiangying/submit") } }
        assertEquals(listOf("qiniu/upload", "xiangying/submit"),
            driver.server.requests.filter { it.startsWith("qiniu/") || it.startsWith("xiangying/submit") }.map { it.substringBefore('?') })
        // Once submitted, the form opens again with the name and phone filled in.
        driver.waitFor { driver.activity !is XiangYingSubmitActivity }
        driver.activity.startActivity(Intent(driver.activity, XiangYingSubmitActivity::class.java).putExtra("title", "随手拍").putExtra("columnId", "xhn_2736"))
        driver.idle()
        assertEquals("刘晓", driver.activity.findViewById<EditText>(R.id.xiangying_submit_name_et).text.toString())
        assertEquals("13800138000", driver.activity.findViewById<EditText>(R.id.xiangying_submit_tel_et).text.toString())
    }
}
