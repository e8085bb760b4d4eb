/*
 * Drives the app's tool screens under Robolectric through AppDriver. Each test first opens a host
 * activity with host(), then reaches a feature through VocServiceLoader or SPIInstance, lets the
 * main looper run, and checks the resulting activity, its visible texts and the requests that
 * driver.server recorded. The location tests put a fixed BDLocation on LocationClient before the
 * host starts, and noFix clears it after each test. The scan tests build real QR bitmaps with
 * CodeUtils and run in native graphics mode.
 */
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
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import cn.com.elrotor.mobile.scanlibrary.ScanActivity
import cn.com.elrotor.mobile.scanlibrary.ScanResultActivity
import com.google.zxing.EncodeHintType
import com.king.zxing.util.CodeUtils
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URLEncoder
import android.media.MediaMetadataRetriever
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.ShortVideoCallbackEvent
import cn.com.elrotor.mobile.videorecord.upload.PlaybackActivity
import org.robolectric.shadows.ShadowMediaMetadataRetriever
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

    /**
     * The host is started by explicit class name in the app's package, so every later service call
     * has a live activity to launch from.
     */
    private fun host() = driver.start(Intent().setClassName("com.evnedor.xsn", NoNetworkActivity::class.java.name))

    /**
     * setTestFix is called on the LocationClient class itself, so clearing it after every test
     * keeps one test's fix from reaching the next.
     */
    @After
    fun noFix() = LocationClient.setTestFix(null)

    /**
     * Builds a GPS-type fix; the tests later compare the map centre against the same coordinates
     * they pass in here.
     */
    private fun fix(lat: Double, lon: Double) = BDLocation().apply {
        locType = BDLocation.TypeGpsLocation
        latitude = lat
        longitude = lon
        radius = 20f
    }

    @Test
    fun pickingALocationCentresTheMapOnTheFirstFixAndReturnsNothingWhenNoPlaceIsFound() {
        // The fix is set before anything opens, so the pick screen's first fix is this point.
        LocationClient.setTestFix(fix(28.2282, 112.9388))
        host()
        VocServiceLoader.load(ILocationService::class.java).startLocationActivity(driver.activity, 7)
        // The extra wait gives delayed work on the main looper time to run before the map centre
        // is read.
        driver.idle().wait(100)
        val screen = driver.activity
        assertTrue(screen is BaiduLocationActivity)
        assertTrue(driver.texts().contains("选择位置"))
        val target = screen.findViewById<MapView>(R.id.map_view).map.mapStatus.target
        // A tolerance of 1e-9 requires the centre to match the fix exactly, not just lie near it.
        assertEquals(28.2282, target.latitude, 1e-9)
        assertEquals(112.9388, target.longitude, 1e-9)

        // The map service gives no nearby places here, so confirming leaves without a result.
        driver.tap("确定")
        assertTrue(screen.isFinishing)
        // RESULT_CANCELED is what the screen reports when it finishes without a place to return.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun theVoicerPickedInTheSelectorIsStoredAndReported() {
        host()
        val tts = VocServiceLoader.load(ISpeechTtsToolsService::class.java)
        var reported: Pair<String, String>? = null
        // The callback only stores the pair, so the later assertion shows whether the selector
        // reported the pick and with which values.
        tts.showVoicerSelector { name, code -> reported = name to code }
        driver.idle()
        assertTrue(driver.texts().contains("请选择您的播报员"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        // clickOnItem(1) selects the second list entry, and only the positive button then commits
        // it; the expected pair below is that entry.
        shadowOf(dialog).clickOnItem(1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.idle()
        assertEquals("小宇—青年男声" to "xiaoyu", reported)
        // Reading the voicer back from the service shows that the choice was stored, not just
        // passed to the callback.
        assertEquals(listOf("小宇—青年男声", "xiaoyu"), tts.getCurrentVoicer().toList())
    }

    @Test
    fun theStoresOfALifeServiceCategoryAreListedNearbyAndOpenToTheirDetails() {
        LocationClient.setTestFix(fix(28.1959, 112.9770))
        host()
        // The location permission is granted before the list opens, so the screen does not stop to
        // ask for it.
        shadowOf(driver.activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        VocServiceLoader.load(IGaodeMapService::class.java).openPoiList("美食", "3")
        driver.idle().waitFor { driver.texts().contains("湘菜馆（五一广场店）") }
        assertTrue(driver.activity is PoiListActivity)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("美食") && texts.contains("米粉店（坡子街店）"))
        assertTrue(texts.toString(), texts.contains("湘菜 | 家常菜 | 聚餐"))
        // search_id=3 ties the request to the second argument given to openPoiList.
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.contains("lifeservice/store/list") && it.contains("search_id=3") })

        driver.tap("米粉店（坡子街店）").waitFor { driver.activity is PoiDetailActivity && driver.texts().contains("长沙市天心区坡子街128号") }
        // The detail request carries the tapped store's id, 102.
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.contains("lifeservice/store/detail") && it.contains("id=102") })
    }

    /** A QR code of text, as a picture on the phone shows it. */
    private fun qrCode(text: String): Bitmap =
        CodeUtils.createQRCode(text, 300, null, 0.2f, mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 2), Color.BLACK)!!

    /**
     * The url is URL-encoded with UTF-8 before matching, because the request carries it in that
     * encoded form.
     */
    private fun checked(url: String) = driver.server.requests.any {
        it.contains("usergrow/checkScanResult") && it.contains("url=" + URLEncoder.encode(url, "UTF-8"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQrCodeOfPlainTextIsShownAsTheScanResultWithoutAskingTheServer() {
        host()
        // saveBitmap hands the picture to the scan service as if the user had chosen it, and the
        // scan flow starts from there.
        SPIInstance.scanService.saveBitmap(driver.activity, qrCode("湘江新区活动报名码 A-1024"))
        driver.waitFor { driver.activity is ScanResultActivity }
        assertTrue(driver.activity is ScanResultActivity)
        assertTrue(driver.texts().toString(), driver.texts().contains("湘江新区活动报名码 A-1024"))
        // Plain text is shown as-is, so no checkScanResult request may appear.
        assertTrue(driver.server.requests.none { it.contains("checkScanResult") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLinkNotOnTheWhitelistAsksBeforeLeavingTheAppAndGoingBackOpensNothing() {
        val url = "https://cheap-prizes.example/win"
        host()
        val start = driver.activity
        SPIInstance.scanService.saveBitmap(driver.activity, qrCode(url))
        driver.waitFor { driver.texts().contains("继续访问") }
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("即将离开") })
        // A link, unlike plain text, is sent to checkScanResult before the warning is shown.
        assertTrue(driver.server.requests.toString(), checked(url))

        driver.tap("返回")
        assertTrue(driver.texts().none { it == "继续访问" })
        // The identity check (===) proves that going back stayed on the very activity the test
        // started from and opened nothing new.
        assertTrue(driver.activity === start)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPictureWithoutACodeIsReportedAsNotRecognised() {
        host()
        // A plain white square has no code in it, so the decoder is expected to find nothing.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        SPIInstance.scanService.saveBitmap(driver.activity, blank)
        // The scan reports its outcome only as a toast, so the test waits for one to appear.
        driver.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("未识别到二维码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(driver.server.requests.none { it.contains("checkScanResult") })
    }

    /** 扫一扫 (IScanService), then a picture from the album (the picker answers with it). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQrCodeInAnAlbumPictureIsShownAsTheScanResult() {
        host()
        shadowOf(driver.activity.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES)
        SPIInstance.scanService.setScanEnabled(driver.activity, false)
        driver.idle()
        assertTrue(driver.activity.toString(), driver.activity is ScanActivity)
        // Tapping the photo button starts the album picker, and driver.answer below returns its
        // result.
        driver.activity.findViewById<android.view.View>(R.id.ivPhoto).performClick()
        driver.idle()
        val picture = File(driver.activity.cacheDir, "album.png")
        // The QR picture is written as a PNG file in the cache, so the scan has to read it back
        // from the Uri.
        picture.outputStream().use { qrCode("岳麓山景区电子门票 No.2049").compress(Bitmap.CompressFormat.PNG, 100, it) }
        // RESULT_OK with the file's Uri stands for the user choosing that picture in the album.
        driver.answer(Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        driver.waitFor { driver.activity is ScanResultActivity }
        assertTrue(driver.activity.toString(), driver.activity is ScanResultActivity)
        assertTrue(driver.texts().toString(), driver.texts().contains("岳麓山景区电子门票 No.2049"))
    }

}
