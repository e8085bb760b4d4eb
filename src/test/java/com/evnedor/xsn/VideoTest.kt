package com.evnedor.xsn

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.newslist.basenewslist.EMPTY_TEXT
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.ShortVideoCallbackEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.VideoFloatWindowPayload
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.floatwindow.FloatView
import cn.com.elrotor.mobile.videorecord.record.camera2.SimpleVideoRecordActivity
import cn.com.elrotor.mobile.videorecord.upload.PlaybackActivity
import cn.com.elrotor.composebase.tips.NoNetworkActivity
import cn.com.elrotor.loginutil.setting.AutoPlaySettingActivity
import com.evnedor.wxhn.newslist.home.views.video.compose_video.NewsListInlineSharedPlayerRuntime
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailActivity
import cn.com.elrotor.mobile.xhnmedia.video.ShortVideoDetailActivity
import cn.com.elrotor.mobile.xhnmedia.videoplay.ShortVideoHomeComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.model.ShortVideoHomeViewModel
import com.google.gson.JsonArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The video players: the ben video detail page, the short-video detail (special build), the short-video feed, the floating window, and the preview and upload of a recorded video. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @get:Rule
    val driver = AppDriver()

    private fun hostPage() = driver.start(Intent().setClassName("com.evnedor.xsn", NoNetworkActivity::class.java.name))

    /** The bytes of sound that the players hand to the device's audio output from now on (the videos' sound tracks). */
    private fun soundPlayed() = java.util.concurrent.atomic.AtomicLong().also { n -> ShadowAudioTrack.addAudioDataListener { _, bytes, _ -> n.addAndGet(bytes.size.toLong()) } }

    /** Opens the detail page the way MediaService.startBenVideoDetailActivity does. */
    private fun openVideoDetail(params: String) {
        driver.activity.startActivity(Intent(driver.activity, BenVideoDetailActivity::class.java).putExtra("benVideoParams", params))
        driver.idle()
    }

    @Test
    fun theVideoDetailShowsTheVideoAndItsRelatedVideo() {
        hostPage()
        val played = soundPlayed()
        openVideoDetail("""{"videoId":"8102","classId":"31","benRecommendedTid":"31"}""")
        assertTrue(driver.activity is BenVideoDetailActivity)

        driver.waitFor { driver.texts().any { it.startsWith("相关推荐") } && played.get() > 0 }
        // the video plays from its own address
        assertTrue(driver.server.requests.toString(), "video/v8102.mp4" in driver.server.requests && played.get() > 0)

        val texts = driver.texts()
        assertTrue(texts.contains("长沙地铁6号线全线贯通试运行"))
        // the related one: the newest other video of the same class
        assertTrue(texts.contains("相关推荐：湘江边的清晨：橘子洲头晨练的人们"))
        assertTrue(driver.server.requests.any { it.contains("benshipin/getNewsDetail") && it.contains("id=8102") })
        assertTrue(driver.server.requests.any { it.contains("benshipin/getVideoList") && it.contains("tid=8102") })
    }

    @Test
    fun aVideoThatIsGoneIsReported() {
        hostPage()
        openVideoDetail("""{"videoId":"9999"}""")
        driver.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("啊哦！找不到该视频了！！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDetailWithoutAVideoClosesAtOnce() {
        hostPage()
        openVideoDetail("{}")

        assertEquals("数据错误", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.activity !is BenVideoDetailActivity)
    }

    /** Opens the short-video detail the way MediaService.startBenVideoDetailActivity does in the special build. */
    private fun openShortVideoDetail(params: String) {
        driver.activity.startActivity(Intent(driver.activity, ShortVideoDetailActivity::class.java).putExtra("benVideoParams", params))
        driver.idle()
    }

    @Test
    fun theShortVideoDetailPlaysTheVideoThenTheFeedAfterIt() {
        hostPage()
        val played = soundPlayed()
        openShortVideoDetail("""{"videoId":"8102","classId":"31"}""")
        assertTrue(driver.activity is ShortVideoDetailActivity)

        driver.waitFor { driver.texts().contains("湘江边的清晨：橘子洲头晨练的人们") && played.get() > 0 }
        assertTrue(driver.server.requests.toString(), "video/v8102.mp4" in driver.server.requests && played.get() > 0)

        assertTrue(driver.texts().contains("长沙地铁6号线全线贯通试运行"))
        assertTrue(driver.server.requests.any { it.contains("benshipin/getNewsDetail") && it.contains("id=8102") })
        // the feed after it: the videos not yet seen (tid), those of the same class first
        assertTrue(driver.server.requests.any { it.contains("benshipin/getVideoList") && it.contains("tid=8102") })
    }

    @Test
    fun aShortVideoDetailWithoutAVideoClosesAtOnce() {
        hostPage()
        openShortVideoDetail("{}")

        assertEquals("数据错误", ShadowToast.getTextOfLatestToast())
        assertTrue(driver.activity !is ShortVideoDetailActivity)
    }

    /** Shows the short-video feed in the page the way a host does (the activity is its view model owner). */
    private fun openShortVideoFeed() {
        (driver.activity as AppCompatActivity).setContent { ShortVideoHomeComposable(true) }
        driver.idle()
    }

    /** Swipes the feed from bottom to top (the next video), as a finger does; down = true goes back. */
    private fun swipeUp(down: Boolean = false) {
        val root = driver.windows().last()
        val x = root.width / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) {
            val e = MotionEvent.obtain(start, start + t, action, x, if (down) root.height - y else y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, root.height * 0.9f, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, root.height * (0.9f - 0.08f * i), 16L * i)
        send(MotionEvent.ACTION_UP, root.height * 0.1f, 176)
        driver.wait(1000)
    }

    private fun feed() = ViewModelProvider(driver.activity as AppCompatActivity)[ShortVideoHomeViewModel::class.java].videoList

    private fun feedPageRequests(page: Int) =
        driver.server.requests.count { it.contains("benshipin/getVideoList") && it.contains("page=$page&") }

    @Test
    fun theShortVideoFeedPagesThroughTheVideosAndAsksForMoreAtItsEnd() {
        hostPage()
        openShortVideoFeed()

        driver.waitFor { driver.texts().contains("湘江边的清晨：橘子洲头晨练的人们") }
        assertEquals(1, feedPageRequests(0))
        assertEquals(0, feedPageRequests(1))

        // the last of the first page (3 videos) asks for the next page, which carries the first page's time
        swipeUp()
        swipeUp()
        driver.waitFor { feedPageRequests(1) == 1 }
        val newest = driver.server.json("videos").asJsonObject.getAsJsonArray("videos")[0].asJsonObject.get("PublishTime").asString
        assertTrue(driver.server.requests.any { it.contains("page=1&") && it.contains("time=$newest") })
        driver.waitFor { driver.texts().contains("张家界天门山云海奇观") }
    }

    @Test
    fun theEndOfTheFeedIsAskedForOnlyOnce() {
        hostPage()
        openShortVideoFeed()
        driver.waitFor { driver.texts().contains("湘江边的清晨：橘子洲头晨练的人们") }

        // 7 videos: pages of 3, 3 and 1, then an empty one; the finger swipes on once the next video has come
        repeat(6) { i -> driver.waitFor { feed().size > i + 1 }.idle(); swipeUp() }
        driver.waitFor { feedPageRequests(3) == 1 }
        assertTrue(driver.texts().contains("洞庭湖候鸟迁徙季来临"))

        // back to the last video again: the same tail is not asked for twice
        swipeUp(down = true)
        swipeUp()
        assertEquals(1, feedPageRequests(3))
    }

    @Test
    fun anEmptyFeedShowsTheEmptyTipAndTappingItAsksAgain() {
        val videos = driver.server.json("videos").asJsonObject
        val all = videos.getAsJsonArray("videos")
        videos.add("videos", JsonArray())
        hostPage()
        openShortVideoFeed()
        driver.waitFor { driver.texts().contains(EMPTY_TEXT) }
        assertEquals(1, feedPageRequests(0))

        videos.add("videos", all)
        driver.tap(EMPTY_TEXT)
        driver.waitFor { driver.texts().contains("湘江边的清晨：橘子洲头晨练的人们") }
        assertEquals(2, feedPageRequests(0))
    }

    /** play() on a video that is playing keeps it playing; only togglePlayPause pauses it. */
    @Test
    fun playOnAPlayingVideoKeepsItPlaying() {
        hostPage()
        lateinit var player: VideoPlayerState
        (driver.activity as AppCompatActivity).setContent {
            player = rememberVideoPlayerState(VideoSource(driver.server.url + "video/v8102.mp4"), VideoPlayerConfig(autoPlay = true))
        }
        driver.idle().waitFor { player.uiState.value.playbackState == PlaybackState.PLAYING }
        assertEquals(PlaybackState.PLAYING, player.uiState.value.playbackState)

        player.controller.play()
        driver.idle()
        assertEquals(PlaybackState.PLAYING, player.uiState.value.playbackState)
    }

    // --- a page hands its playing video on to the floating window (as NewsDetailFloatWindowCoordinator does) ---

    private fun handOff(handedOff: MutableList<String>, reopened: MutableList<String>) =
        SPIInstance.videoFloatWindowService.handoffToFloatWindow(
            driver.activity,
            VideoFloatWindowPayload(
                url = "http://127.0.0.1/video/8102.mp4", title = "长沙地铁6号线全线贯通试运行",
                startPositionMs = 15_000, muted = false, speed = 1f, isPortraitVideo = false,
                routeAction = { reopened += "8102" }, handoffAction = { handedOff += "8102" },
            ),
        ).also { driver.idle() }

    private fun floatWindow() = driver.windows().filterIsInstance<FloatView>().singleOrNull()

    @Test
    fun aPlayingVideoMovesIntoTheFloatingWindowWhichReopensItsPageOrCloses() {
        ShadowSettings.setCanDrawOverlays(true)
        hostPage()
        val handedOff = mutableListOf<String>()
        val reopened = mutableListOf<String>()

        assertTrue(handOff(handedOff, reopened))
        val window = floatWindow()!!
        // the page gave up its own playback only once the window stood
        assertEquals(listOf("8102"), handedOff)
        assertTrue(SPIInstance.videoFloatWindowService.isVideoUrl("http://127.0.0.1/video/8102.mp4"))

        window.findViewById<android.view.View>(cn.com.elrotor.mobile.video.R.id.btn_skip).performClick()
        assertEquals(listOf("8102"), reopened)
        window.findViewById<android.view.View>(cn.com.elrotor.mobile.video.R.id.btn_close).performClick()
        driver.idle()
        assertEquals(null, floatWindow())
        assertFalse(SPIInstance.videoFloatWindowService.playingState.value)
    }

    @Test
    fun withoutTheOverlayPermissionThePageKeepsItsVideo() {
        ShadowSettings.setCanDrawOverlays(false)
        hostPage()
        val handedOff = mutableListOf<String>()

        assertFalse(handOff(handedOff, mutableListOf()))
        assertEquals(null, floatWindow())
        assertTrue(handedOff.isEmpty())
    }

    // --- a recorded video is previewed, then uploaded and handed back with its cover (first frame) ---

    @Test
    fun aRecordedVideoIsUploadedAndHandedBackWithItsCoverAndDuration() {
        hostPage()
        val video = File.createTempFile("record", ".mp4", driver.activity.cacheDir).apply { writeBytes(ByteArray(256) { it.toByte() }) }
        // what the platform's decoders would read from the file: Robolectric has none, so the test
        // gives them the file's first frame (getFrameAtTime() asks for 1 µs there) and duration
        val frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        ShadowMediaMetadataRetriever.addFrame(video.path, 1, frame)
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "12345")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(12345, 0))
        val events = mutableListOf<ShortVideoCallbackEvent>()
        val subscription = RxBus.getDefault().bus.ofType(ShortVideoCallbackEvent::class.java).subscribe { events += it }

        PlaybackActivity.launch(driver.activity, video.path, "short_video")
        driver.idle()
        assertTrue(driver.activity is PlaybackActivity)
        driver.tap("上传")
        driver.waitFor { events.isNotEmpty() }
        subscription.dispose()

        val event = events.single()
        assertEquals("12.345", event.duration)
        assertEquals("256", event.videoSize)
        assertEquals(video.path, event.filePath)
        assertTrue(event.videoId.contains("_android_"))
        assertArrayEquals(video.readBytes(), standin.uploads[event.videoUrl])
        assertTrue(event.videoUrl.startsWith("short_video_android_"))
        // the cover: the first frame, saved as a picture file
        assertTrue(File(event.coverUrl).length() > 0)
        assertTrue(driver.activity !is PlaybackActivity)
    }

    // --- a video of a news list plays by itself once it stands in view, as the auto-play setting allows ---

    /** Chooses an auto-play option on its setting page, then opens the video channel's list as IntentUtil's quick-news route does. */
    private fun videoListWithAutoPlay(option: String) {
        driver.activity.startActivity(Intent(driver.activity, AutoPlaySettingActivity::class.java))
        driver.idle().tap(option).back()
        SPIInstance.newsListFragmentService.startQuickNewsActivity("104", "视频", null)
        driver.idle().waitFor { driver.texts().contains("视频｜洞庭湖候鸟翩翩起舞") }
        driver.wait(1000)
    }

    @Test
    fun theFirstVideoOfAListPlaysByItselfOnlyWithAutoPlayOn() {
        hostPage()
        videoListWithAutoPlay("关闭")
        assertEquals(null, NewsListInlineSharedPlayerRuntime.pendingVideoId.value)
        driver.back()

        val played = soundPlayed()
        videoListWithAutoPlay("移动网络(2G/3G/4G/5G)和WI-FI")
        assertEquals(driver.server.url + "video/v4001.mp4", NewsListInlineSharedPlayerRuntime.pendingVideoId.value)
        driver.waitFor { played.get() > 0 }
        assertTrue(driver.server.requests.toString(), "video/v4001.mp4" in driver.server.requests && played.get() > 0)
    }

    /** The record screen lays its controls out through its binding (no camera frames here) and closes from its back button. */
    @Test
    fun theRecordScreenOpensAndClosesFromItsBackButton() {
        val page = driver.start(Intent().setClassName("com.evnedor.xsn", SimpleVideoRecordActivity::class.java.name)).activity as SimpleVideoRecordActivity
        page.binding.backButton.performClick()
        assertTrue(page.isFinishing)
    }

    /** The phone's camera records in sections (a pause not counted), and finish hands the file to the preview and upload. */
    @Test
    fun theRecordScreenRecordsSectionsAndFinishHandsTheFileToThePreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val page = driver.start(Intent().setClassName("com.evnedor.xsn", SimpleVideoRecordActivity::class.java.name)).activity as SimpleVideoRecordActivity
        driver.tapId("record_button").wait(2000).tapId("record_button").wait(5000).tapId("record_button").wait(1000)
        assertEquals("00:03", page.binding.elapsedTimer.text.toString())
        driver.tapId("finish_button")

        val playback = driver.activity as PlaybackActivity
        assertEquals(page.videoPath, playback.videoPath)
        assertTrue(File(playback.videoPath).exists())
        assertEquals(3, playback.duration.toDouble().toInt()) // seconds recorded, the pause not counted
    }
}
