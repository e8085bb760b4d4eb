package cn.com.elrotor.mobile.xhnnews.aibroadcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.speech.AiBroadcastViewModel as BroadcastAudio
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.aibroadcast.api.AiBroadcastApiInterface
import cn.com.elrotor.mobile.xhnnews.aibroadcast.api.AiBroadcastBean
import cn.com.elrotor.speech.mp3player.MediaPlayStateListener
import cn.com.elrotor.speech.mp3player.Mp3Player
import kotlinx.coroutines.launch

/**
 * AI 播报：早安播报 / 24小时热点两栏。extras（NewsService.startAIBroadcastActivity）：pageIndex 打开哪一栏，
 * play（1 时载入后即播放本期音频）、isShowDatePicker。每期列出播报的新闻，点开看新闻；可播放、暂停本期音频。
 */
class AiBroadcastActivity : BaseComposeActivity() {

    val viewModel by lazy { ViewModelProvider(this)[AiBroadcastViewModel::class.java] }

    override fun getPageTitle(): String = "AI播报"

    override fun initData() {
        viewModel.autoPlay = intent.getIntExtra("play", 0) == 1
        viewModel.select(intent.getIntExtra("pageIndex", 0).coerceIn(0, 1))
    }

    @Composable
    override fun Content() {
        Column {
            TabRow(selectedTabIndex = viewModel.page.intValue, containerColor = Color.White) {
                PAGES.forEachIndexed { index, name ->
                    Tab(selected = index == viewModel.page.intValue, onClick = { viewModel.select(index) }, text = { Text(name) })
                }
            }
            val broadcast = viewModel.broadcast.value
            when {
                viewModel.status.value == ViewStatus.REFRESH_ERROR ->
                    Text(text = "暂无播报，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
                        modifier = Modifier.clickable { viewModel.select(viewModel.page.intValue) }.padding(24.dp))
                broadcast != null -> LazyColumn {
                    item {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = broadcast.title ?: "", fontSize = 18.sp, color = Color(0xFF131516),
                                modifier = Modifier.weight(1f).padding(16.dp))
                            Text(text = if (viewModel.playing.value) "暂停" else "播放", fontSize = 15.sp, color = Color(0xFF1A8DF2),
                                modifier = Modifier.clickable { viewModel.togglePlay() }.padding(16.dp))
                        }
                    }
                    itemsIndexed(broadcast.items.orEmpty()) { index, item ->
                        Text(text = "${index + 1}. ${item.title ?: ""}", fontSize = 15.sp, color = Color(0xFF131516),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { SPIInstance.newsService.openNewsByUrl(item.title, item.classId, item.tid, "") }
                                .padding(horizontal = 16.dp, vertical = 12.dp))
                        HorizontalDivider(color = Color(0xFFEDEDED))
                    }
                }
            }
        }
    }

    companion object {
        val PAGES = listOf("早安播报", "24小时热点")
    }
}

class AiBroadcastViewModel : ViewModel(), MediaPlayStateListener {
    val page = mutableIntStateOf(0)
    val playing = mutableStateOf(false)
    var autoPlay = false
    private val player = Mp3Player.OrCreateInstance
    val status = mutableStateOf(ViewStatus.LOADING)
    val broadcast = mutableStateOf<AiBroadcastBean.Broadcast?>(null)

    /** 切到第 index 栏并取最新一期 */
    fun select(index: Int) {
        page.intValue = index
        if (player.playStateListener === this) player.stop()
        status.value = ViewStatus.LOADING
        broadcast.value = null
        viewModelScope.launch {
            val response = XhnRmtApi.getService(AiBroadcastApiInterface::class.java)
                .getBroadcast(if (index == 0) "morning" else "hot24", "")
            if (index != page.intValue) return@launch
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                broadcast.value = response.body.data
                status.value = ViewStatus.SHOW_CONTENT
                if (autoPlay) togglePlay()
                autoPlay = false
            } else {
                status.value = ViewStatus.REFRESH_ERROR
            }
        }
    }

    /** 播放本期音频，播放中则暂停 */
    fun togglePlay() {
        val broadcast = broadcast.value ?: return
        player.playStateListener = this
        when {
            playing.value -> player.pause()
            player.positionState.value > 0L -> player.resume()
            else -> player.playBroadcast(BroadcastAudio(broadcast.title, broadcast.audioUrl))
        }
    }

    override fun start() {
        playing.value = true
    }

    override fun pause() {
        playing.value = false
    }

    override fun stop() {
        playing.value = false
    }

    override fun onError() {
        playing.value = false
    }

    override fun onComplete() {}

    override fun onCleared() {
        if (player.playStateListener === this) {
            player.stop()
            player.playStateListener = null
        }
    }
}
