/*
 * Reads the content extra aloud with TtsPlayer and shows the title, the chosen voicer's name, a
 * read button and the speaking status. The page stores itself in a static weak reference. A voicer
 * picked elsewhere therefore reaches the open page through onVoicerSelected, which renames the
 * voicer and reads again in the new voice. The TtsPlayListener callbacks set the status text.
 */
package cn.com.elrotor.speech.audiodetail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.common.services.speech.ISpeechTtsToolsService
import cn.com.elrotor.mobile.common.services.speech.TtsPlayListener
import cn.com.elrotor.speech.TtsPlayer
import java.lang.ref.WeakReference

/**
 * 朗读页：用所选播报员的声音朗读一段文字（extras: title, content）。点“播报员”换人（AudioDetailVoicerListener），
 * 换好即用新的声音重读。
 */
class AudioDetailActivity : BaseSlideBackActivity(), TtsPlayListener {
    private val player = TtsPlayer()
    private val voicerName = mutableStateOf("")
    private val status = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The most recently created page is the one kept; the weak reference lets a closed page be
        // collected.
        current = WeakReference(this)
        // currentVoicer holds the name at index 0 and the voicer code at index 1, which read uses.
        voicerName.value = ttsTools().currentVoicer[0]
        val title = intent.getStringExtra("title") ?: ""
        setContent {
            AppTheme {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = title, fontSize = 18.sp, color = Color(0xFF131516))
                    Text(text = "播报员：" + voicerName.value, fontSize = 14.sp, color = Color(0xFF333333),
                        modifier = Modifier.padding(top = 12.dp).clickable { ttsTools().showVoicerSelector(AudioDetailVoicerListener()) })
                    Text(text = "朗读", fontSize = 16.sp, color = Color(0xFFE23A33),
                        modifier = Modifier.padding(top = 12.dp).clickable { read(ttsTools().currentVoicer[1]) })
                    Text(text = status.value, fontSize = 14.sp, color = Color(0xFF999999), modifier = Modifier.padding(top = 12.dp))
                }
            }
        }
    }

    override fun onDestroy() {
        // Stopping here keeps the synthesizer from speaking after the page is gone.
        player.stop()
        super.onDestroy()
    }

    private fun ttsTools() = VocServiceLoader.load(ISpeechTtsToolsService::class.java)

    private fun read(voicerCode: String) {
        // Text and listener are set again on each read, so a new voicer restarts the same content;
        // speed 1 becomes engine speed 50 in TtsPlayer.
        player.setText(intent.getStringExtra("content") ?: "", this)
        player.setVoicer(voicerCode, 1f)
        player.play()
    }

    override fun onTtsStart() { status.value = "朗读中" }

    override fun onTtsStop() { status.value = "朗读结束" }

    override fun onTtsPause() { status.value = "已暂停" }

    override fun onTtsResume() { status.value = "朗读中" }

    override fun onTtsError() { status.value = "朗读失败" }

    companion object {
        private var current: WeakReference<AudioDetailActivity>? = null

        /** 播报员选定（AudioDetailVoicerListener）：打开着的朗读页换上它，用它的声音重读 */
        @JvmStatic
        fun onVoicerSelected(name: String, code: String) {
            // Nothing happens if no page is open or it has already been collected.
            val page = current?.get() ?: return
            page.voicerName.value = name
            page.read(code)
        }
    }
}
