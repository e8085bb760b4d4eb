/*
 * Opens GalleryActivity either directly with its ID, classid, from and point extras, or through a
 * pushed notification. The tests check the pictures, captions, page counter and publish time
 * against the server's news_detail data. One test adds a second gallery to that data while the app
 * runs, to check that a gallery opened over another leaves the first one's pictures unchanged.
 */
package com.evnedor.xsn

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.xhnnews.gallery.GalleryActivity
import com.google.gson.JsonParser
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

    /**
     * point is the index of the picture to open first, and it defaults to the first picture.
     */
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
        // The page counter shows the current number and "/3" as separate texts.
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("/3"))
        // The expected time is PublishTime of the news_detail entry at index 1, formatted with
        // DateUtil.formatTime.
        assertTrue(texts.toString(), texts.contains(DateUtil.formatTime(driver.server.json("news_detail").asJsonArray[1].asJsonObject.get("PublishTime").asLong)))
        driver.swipe().waitFor { driver.texts().contains("红叶覆上一层薄雪。") }
        assertTrue(driver.texts().toString(), driver.texts().contains("2"))
    }

    /**
     * A notification of type "2" with classid 15 opens the gallery with the given id.
     */
    private fun galleryPush(id: String, title: String) =
        """{"display_type":"notification","body":{"title":"$title","text":"组图","after_open":"go_app"},"extra":{"type":"2","id":"$id","classid":"15"}}"""

    /** A gallery pushed while another is open leaves the first its own pictures and captions. */
    @Test
    fun aGalleryOpenedOverAnotherKeepsItsOwnPictures() {
        driver.start().tap("同意").skipSplashTask().swipe().swipe().tap("立即体验").wait(3000)
        driver.push(galleryPush("10002", "冬日岳麓山"))
        driver.tapNotification("冬日岳麓山").waitFor { driver.texts().contains("雪后的爱晚亭游人如织。") }
        // another gallery, of one picture
        val details = driver.server.json("news_detail").asJsonArray
        // deepCopy leaves the 10002 entry unchanged; the copy gets ID 10012, a new title and a
        // one-picture tuji list, so the server can answer for the new gallery.
        details.add(details.first { it.asJsonObject["ID"].asString == "10002" }.deepCopy().asJsonObject.apply {
            addProperty("ID", "10012")
            addProperty("title", "橘子洲焰火")
            add("tuji", JsonParser.parseString("""[{"ID":"1","TujiID":"10012","Title":"橘子洲","Content":"橘子洲头焰火绽放。","ImageUrl":"~/pic/news-detail-6.png"}]"""))
        })
        driver.push(galleryPush("10012", "橘子洲焰火"))
        driver.tapNotification("橘子洲焰火").waitFor { driver.texts().contains("橘子洲头焰火绽放。") }

        // Going back must show the first gallery again, and swiping must still reach its second
        // caption out of 3 pictures.
        driver.back().waitFor { driver.texts().contains("雪后的爱晚亭游人如织。") }
        driver.swipe().waitFor { driver.texts().contains("红叶覆上一层薄雪。") }
        assertTrue(driver.texts().toString(), driver.texts().contains("红叶覆上一层薄雪。") && driver.texts().contains("/3"))
    }

    @Test
    fun aStartPointPastTheEndOpensTheLastPicture() {
        open("10002", point = 12).waitFor { driver.texts().contains("从山顶远眺湘江两岸。") }
        val pager = driver.activity.findViewById<ViewPager>(cn.com.elrotor.mobile.xhnnews.R.id.pager)
        // A start point of 12, past the 3 pictures, opens index 2, the last picture.
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun aLongPressOnAPictureOffersToSaveIt() {
        open("10002").waitFor { driver.texts().contains("雪后的爱晚亭游人如织。") }
        val pager = driver.activity.findViewById<ViewPager>(cn.com.elrotor.mobile.xhnnews.R.id.pager)
        // Child 0 of the pager holds the first picture's view.
        val photo = pager.getChildAt(0).findViewById<android.view.View>(cn.com.elrotor.mobile.xhnnews.R.id.imageView)
        photo.performLongClick()
        driver.idle()
        assertTrue(driver.texts().toString(), driver.texts().contains("保存图片"))
    }
}
