package com.evnedor.xsn

import android.app.Activity
import android.content.Intent
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import cn.com.elrotor.mobile.baidumap.BaiduLocationActivity
import cn.com.elrotor.mobile.common.services.ILocationService
import cn.com.elrotor.mobile.common.services.gaodemapservice.IGaodeMapService
import com.evnedor.wxhn.gaodemap.lifeservice.PoiDetailActivity
import com.evnedor.wxhn.gaodemap.poilist.PoiListActivity
import cn.com.elrotor.mobile.common.services.speech.ISpeechTtsToolsService
import android.content.DialogInterface
import org.robolectric.shadows.ShadowAlertDialog
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.map.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tool screens (map location pick, read-aloud voicer), started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    @get:Rule
    val driver = AppDriver()

    private fun host() = driver.start(Intent().setClassName("com.evnedor.xsn", NoNetworkActivity::class.java.name))

    @After
    fun noFix() = LocationClient.setTestFix(null)

    private fun fix(lat: Double, lon: Double) = BDLocation().apply {
        locType = BDLocation.TypeGpsLocation
        latitude = lat
        longitude = lon
        radius = 20f
    }

    @Test
    fun pickingALocationCentresTheMapOnTheFirstFixAndReturnsNothingWhenNoPlaceIsFound() {
        LocationClient.setTestFix(fix(28.2282, 112.9388))
        host()
        VocServiceLoader.load(ILocationService::class.java).startLocationActivity(driver.activity, 7)
        driver.idle().wait(100)
        val screen = driver.activity
        assertTrue(screen is BaiduLocationActivity)
        assertTrue(driver.texts().contains("选择位置"))
        val target = screen.findViewById<MapView>(R.id.map_view).map.mapStatus.target
        assertEquals(28.2282, target.latitude, 1e-9)
        assertEquals(112.9388, target.longitude, 1e-9)

        // The map service gives no nearby places here, so confirming leaves without a result.
        driver.tap("确定")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun theVoicerPickedInTheSelectorIsStoredAndReported() {
        host()
        val tts = VocServiceLoader.load(ISpeechTtsToolsService::class.java)
        var reported: Pair<String, String>? = null
        tts.showVoicerSelector { name, code -> reported = name to code }
        driver.idle()
        assertTrue(driver.texts().contains("请选择您的播报员"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        shadowOf(dialog).clickOnItem(1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.idle()
        assertEquals("小宇—青年男声" to "xiaoyu", reported)
        assertEquals(listOf("小宇—青年男声", "xiaoyu"), tts.getCurrentVoicer().toList())
    }

    @Test
    fun theStoresOfALifeServiceCategoryAreListedNearbyAndOpenToTheirDetails() {
        LocationClient.setTestFix(fix(28.1959, 112.9770))
        host()
        shadowOf(driver.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        VocServiceLoader.load(IGaodeMapService::class.java).openPoiList("美食", "3")
        driver.idle().waitFor { driver.texts().contains("湘菜馆（五一广场店）") }
        assertTrue(driver.activity is PoiListActivity)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("美食") && texts.contains("米粉店（坡子街店）"))
        assertTrue(texts.toString(), texts.contains("湘菜 | 家常菜 | 聚餐"))
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.contains("lifeservice/store/list") && it.contains("search_id=3") })

        driver.tap("米粉店（坡子街店）").waitFor { driver.activity is PoiDetailActivity && driver.texts().contains("长沙市天心区坡子街128号") }
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.contains("lifeservice/store/detail") && it.contains("id=102") })
    }
}
