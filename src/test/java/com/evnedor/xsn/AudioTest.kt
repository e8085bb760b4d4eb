package com.evnedor.xsn

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.loginutil.setting.NewSettingActivity
import cn.com.elrotor.speech.audiodetail.AudioDetailActivity
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.speech.ISpeechTtsToolsService
import cn.com.elrotor.mobile.speech.R
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.AudioChannelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Audio listening: the audio channel page and the app's audio player service, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AudioTest {
    @get:Rule
    val driver = AppDriver()

    /** The app's one audio player outlives the test (static state): free it. */
    @After
    fun releasePlayer() = SPIInstance.audioPlayerService!!.release()

    private fun openChannel(id: String) = driver.start(
        Intent(ApplicationProvider.getApplicationContext(), AudioChannelActivity::class.java).putExtra("channelId", id)
    )

    // --- audio channel ---

    @Test
    fun aChannelListsItsAudiosAndPlaysTheTappedOneThroughThePlayerService() {
        openChannel("ch1").waitFor { "湖南新闻联播 | 长株潭都市圈建设迈出新步伐" in driver.texts() }
        val texts = driver.texts()
        assertTrue(texts.toString(), "湖南新闻联播" in texts && "12" in texts)
        assertTrue(texts.toString(), "每天一刻钟，听懂湖南大事。湖南广播电视台新闻中心出品。" in texts)
        assertTrue(texts.toString(), "15:12" in texts)
        // tapping an audio hands the channel's list to the player, from that audio on, which plays it
        driver.tap("湖南新闻联播 | 省两会胜利闭幕").waitFor { SPIInstance.audioPlayerService!!.isPlaying() }
        assertTrue(driver.server.requests.toString(), driver.server.requests.any { it.startsWith("audio/file/a102.m4a") })
        assertTrue(SPIInstance.audioPlayerService!!.isPlaying())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** The floating audio control over the current page, or null when it isn't there. */
    private fun control() = driver.activity.findViewById<View>(R.id.audio_content)?.takeIf { it.isShown }
    private fun controlTitle() = driver.activity.findViewById<TextView>(R.id.tvTitle).text.toString()
    private fun audioRequests(id: String) = driver.server.requests.count { it.startsWith("audio/file/$id.m4a") }

    @Test
    fun playingShowsTheFloatingControlWhoseButtonsActOnThePlayer() {
        openChannel("ch1").waitFor { "湖南新闻联播 | 省两会胜利闭幕" in driver.texts() }
        driver.tap("湖南新闻联播 | 省两会胜利闭幕").waitFor { audioRequests("a102") > 0 && control() != null }
        assertEquals("湖南新闻联播 | 省两会胜利闭幕", controlTitle())
        // it plays; the play button pauses it and plays it on
        driver.waitFor { SPIInstance.audioPlayerService!!.isPlaying() }
        driver.activity.findViewById<View>(R.id.ivPlay).performClick()
        driver.idle().waitFor { !SPIInstance.audioPlayerService!!.isPlaying() }
        assertFalse(SPIInstance.audioPlayerService!!.isPlaying())
        driver.activity.findViewById<View>(R.id.ivPlay).performClick()
        driver.idle().waitFor { SPIInstance.audioPlayerService!!.isPlaying() }
        assertTrue(SPIInstance.audioPlayerService!!.isPlaying())
        // next moves on to the following audio of the list
        driver.activity.findViewById<View>(R.id.ivNext).performClick()
        driver.idle().waitFor { audioRequests("a103") > 0 }
        assertEquals("湖南新闻联播 | 湘江流域冬季水质持续向好", controlTitle())
        // the control goes along to the next page
        driver.start(Intent(ApplicationProvider.getApplicationContext(), NewSettingActivity::class.java))
        assertEquals("湖南新闻联播 | 湘江流域冬季水质持续向好", controlTitle())
        // the cover folds the control away and back
        driver.activity.findViewById<View>(R.id.ivCover).performClick()
        assertEquals(null, control())
        driver.activity.findViewById<View>(R.id.ivCover).performClick()
        // close stops the player and takes the control away
        driver.activity.findViewById<View>(R.id.ivClose).performClick()
        driver.idle()
        assertEquals(null, control())
        assertFalse(SPIInstance.audioPlayerService!!.isPlaying())
    }

    @Test
    fun aChannelWithoutAudiosSaysSo() {
        openChannel("ch2").waitFor { "暂无内容" in driver.texts() }
        assertTrue(driver.texts().toString(), "暂无内容" in driver.texts())
        assertTrue(driver.server.requests.contains("audio/getChannelAudioList?channelId=ch2&page=1"))
    }

    // --- the news voicer: NewSettingActivity.selectReporter opens the selector ---

    private val tts get() = VocServiceLoader.load(ISpeechTtsToolsService::class.java)

    /** Opens the voicer selector over the settings as selectReporter does; [chosen] hears the confirmed voicer. */
    private fun openSelector(chosen: MutableList<Pair<String, String>>) {
        driver.start(Intent(ApplicationProvider.getApplicationContext(), NewSettingActivity::class.java))
        tts.showVoicerSelector { name, code -> chosen.add(name to code) }
        driver.idle()
    }

    @Test
    fun theConfirmedVoicerIsKeptAndReported() {
        val chosen = mutableListOf<Pair<String, String>>()
        openSelector(chosen)
        assertTrue(driver.texts().toString(), "请选择您的播报员" in driver.texts() && "小燕—青年女声" in driver.texts())
        driver.tap("小蓉—四川话").tap("确定")
        assertEquals(listOf("小蓉—四川话" to "xiaorong"), chosen)
        assertEquals(listOf("小蓉—四川话", "xiaorong"), tts.getCurrentVoicer().toList())
        // the next time the selector opens on the kept voicer
        openSelector(chosen)
        driver.tap("确定")
        assertEquals("小蓉—四川话" to "xiaorong", chosen.last())
    }

    @Test
    fun aCancelledChoiceKeepsTheVoicer() {
        val chosen = mutableListOf<Pair<String, String>>()
        openSelector(chosen)
        driver.tap("小宇—青年男声").tap("取消")
        assertTrue(chosen.isEmpty())
        assertEquals(listOf("小燕—青年女声", "xiaoyan"), tts.getCurrentVoicer().toList())
    }

    @Test
    fun theReadAloudPageReadsInTheVoicerChosenThere() {
        driver.start(Intent(ApplicationProvider.getApplicationContext(), AudioDetailActivity::class.java)
            .putExtra("title", "湘江晨读").putExtra("content", "今天长沙晴，气温十二到二十度。"))
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()) // the page's, made with the page
        driver.tap("播报员：小燕—青年女声").tap("小蓉—四川话").tap("确定")
        assertTrue(driver.texts().toString(), "播报员：小蓉—四川话" in driver.texts())
        // it reads at once in that voice, on the device's engine: playing, then finished
        assertEquals("今天长沙晴，气温十二到二十度。", engine.lastSpokenText)
        assertTrue(driver.texts().toString(), "朗读中" in driver.texts())
        driver.wait(5000)
        assertTrue(driver.texts().toString(), "朗读结束" in driver.texts())
    }

    @Test
    fun leavingTheReadAloudPageStopsItsReading() {
        // over the app's first page, so that leaving it goes back there
        driver.start().start(Intent(ApplicationProvider.getApplicationContext(), AudioDetailActivity::class.java)
            .putExtra("title", "湘江晨读").putExtra("content", "今天长沙晴，气温十二到二十度。"))
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        driver.tap("朗读")
        assertTrue(driver.texts().toString(), "朗读中" in driver.texts())
        driver.back()
        assertTrue(engine.isStopped)
    }
}
