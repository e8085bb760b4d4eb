package com.evnedor.xsn

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.xhnnews.gallery.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The photo gallery (GalleryActivity), started with the extras NewsService.handleIntent passes on. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    @get:Rule
    val driver = AppDriver()

    private fun open(id: String, point: Int = 0): AppDriver {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GalleryActivity::class.java)
            .putExtra("ID", id).putExtra("classid", "15").putExtra("from", 0).putExtra("point", point)
        return driver.start(intent)
    }

    @Test
    fun aGalleryShowsItsPicturesCaptionsAndPaging() {
        open("10002").waitFor { driver.texts().contains("雪后的爱晚亭游人如织。") }
        assertTrue(driver.server.requests.any { "10002" in it })
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.any { it.endsWith("冬日岳麓山：红叶与初雪相映成趣") })
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("/3"))
        assertTrue(texts.toString(), texts.contains(DateUtil.formatTime(driver.server.json("news_detail").asJsonArray[1].asJsonObject.get("PublishTime").asLong)))
        driver.swipe().waitFor { driver.texts().contains("红叶覆上一层薄雪。") }
        assertTrue(driver.texts().toString(), driver.texts().contains("2"))
    }

    @Test
    fun aStartPointPastTheEndOpensTheLastPicture() {
        open("10002", point = 12).waitFor { driver.texts().contains("从山顶远眺湘江两岸。") }
        val pager = driver.activity.findViewById<ViewPager>(cn.com.elrotor.mobile.xhnnews.R.id.pager)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun aLongPressOnAPictureOffersToSaveIt() {
        open("10002").waitFor { driver.texts().contains("雪后的爱晚亭游人如织。") }
        val pager = driver.activity.findViewById<ViewPager>(cn.com.elrotor.mobile.xhnnews.R.id.pager)
        val photo = pager.getChildAt(0).findViewById<android.view.View>(cn.com.elrotor.mobile.xhnnews.R.id.imageView)
        photo.performLongClick()
        driver.idle()
        assertTrue(driver.texts().toString(), driver.texts().contains("保存图片"))
    }
}
