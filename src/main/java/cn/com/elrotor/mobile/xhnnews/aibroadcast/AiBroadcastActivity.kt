/*
 * Shows two broadcast tabs, each backed by its own list model, plus one view model that controls
 * playback. initData reads the pageIndex extra and calls select. select records the tab in
 * AiBroadcastViewModel, stops this screen's audio and refreshes that tab's model. On each
 * recomposition, Content uses the current page to pick the model, its view state and its reload
 * action, then shows either a retry text or the header and news rows. The player is a shared
 * instance: AiBroadcastViewModel marks itself as owner by becoming the listener, and it only stops
 * or releases the player while it still holds that role.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.speech.AiBroadcastViewModel as BroadcastAudio
import cn.com.elrotor.mobile.xhnnews.aibroadcast.api.AiBroadcastBean
import cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour.Hot24HourBroadcastComposableModel
import cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour.Hot24HourRefreshAction
import cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour.Hot24HourReloadAction
import cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour.Hot24HourStateGetter
import cn.com.elrotor.mobile.xhnnews.aibroadcast.morning.GoodMorningBroadcastComposableModel
import cn.com.elrotor.mobile.xhnnews.aibroadcast.morning.GoodMorningRefreshAction
import cn.com.elrotor.mobile.xhnnews.aibroadcast.morning.GoodMorningReloadAction
import cn.com.elrotor.mobile.xhnnews.aibroadcast.morning.GoodMorningStateGetter
import cn.com.elrotor.speech.mp3player.MediaPlayStateListener
import cn.com.elrotor.speech.mp3player.Mp3Player

/**
 * AI 播报：早安播报 / 24小时热点两栏。extras（NewsService.startAIBroadcastActivity）：pageIndex 打开哪一栏，
 * play（1 时早安播报载入后即播放本期音频）、isShowDatePicker。每期列出播报的新闻，点开看新闻；可播放、暂停本期音频。
 */
class AiBroadcastActivity : BaseComposeActivity() {

    /**
     * One playback view model per activity, so select, the tab row and every Header read and
     * change the same page and playing state.
     */
    val viewModel by lazy { ViewModelProvider(this)[AiBroadcastViewModel::class.java] }
    /**
     * A factory is needed because the model's constructor takes the play extra, which defaults to
     * 0 when it is absent.
     */
    val morning by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { GoodMorningBroadcastComposableModel(intent.getIntExtra("play", 0)) }
        })[GoodMorningBroadcastComposableModel::class.java]
    }
    val hot24 by lazy { ViewModelProvider(this)[Hot24HourBroadcastComposableModel::class.java] }

    override fun getPageTitle(): String = "AI播报"

    override fun initData() {
        // The index is clamped, so pageIndex 5 opens tab 1, -2 opens tab 0, and a missing extra
        // opens tab 0.
        select(intent.getIntExtra("pageIndex", 0).coerceIn(0, 1))
    }

    /** 切到第 index 栏并取最新一期 */
    private fun select(index: Int) {
        // The page is set and this screen's audio stopped before the refresh, so switching tabs
        // never leaves the other tab's broadcast playing; tapping the tab that is already selected
        // refreshes it again.
        viewModel.select(index)
        (if (index == 0) GoodMorningRefreshAction(morning) else Hot24HourRefreshAction(hot24)).invoke()
    }

    @Composable
    override fun Content() {
        Column {
            // Reading page.intValue here makes the tabs and body recompose whenever select changes
            // the page.
            TabRow(selectedTabIndex = viewModel.page.intValue, containerColor = Color.White) {
                PAGES.forEachIndexed { index, name ->
                    Tab(selected = index == viewModel.page.intValue, onClick = { select(index) }, text = { Text(name) })
                }
            }
            // Model, state and reload all come from this one page value, so they always belong to
            // the same tab.
            val page = viewModel.page.intValue
            val list = if (page == 0) morning else hot24
            val state = (if (page == 0) GoodMorningStateGetter(morning) else Hot24HourStateGetter(hot24)).invoke() as MutableState<*>
            val reload = if (page == 0) GoodMorningReloadAction(morning) else Hot24HourReloadAction(hot24)
            // Refresh error and empty both show the retry text; every other status, loading
            // included, draws whatever dataList holds.
            when (state.value) {
                ViewStatus.REFRESH_ERROR, ViewStatus.EMPTY ->
                    Text(text = "暂无播报，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
                        modifier = Modifier.clickable { reload.invoke() }.padding(24.dp))
                else -> LazyColumn {
                    // Rows are drawn by type; an item that is neither a header nor a news row
                    // draws nothing.
                    items(list.dataList) { item ->
                        when (item) {
                            is AiBroadcastHeader -> Header(item)
                            is AiBroadcastNews -> News(item)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Header(header: AiBroadcastHeader) {
        // The effect is keyed on the header object, so a refreshed broadcast gets a new effect.
        // Clearing autoPlay before playing keeps the same header from starting the audio a second
        // time.
        LaunchedEffect(header) {
            if (header.autoPlay) {
                header.autoPlay = false
                viewModel.togglePlay(header.broadcast)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = header.broadcast.title ?: "", fontSize = 18.sp, color = Color(0xFF131516),
                modifier = Modifier.weight(1f).padding(16.dp))
            // The label follows the player callbacks: start sets playing to true, and pause, stop,
            // error and completion set it to false.
            Text(text = if (viewModel.playing.value) "暂停" else "播放", fontSize = 15.sp, color = Color(0xFF1A8DF2),
                modifier = Modifier.clickable { viewModel.togglePlay(header.broadcast) }.padding(16.dp))
        }
    }

    @Composable
    private fun News(item: AiBroadcastNews) {
        // The number is the list position, so the third news item reads "3. " followed by its
        // title; a null title leaves only the number.
        Text(text = "${item.number}. ${item.news.title ?: ""}", fontSize = 15.sp, color = Color(0xFF131516),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { SPIInstance.newsService.openNewsByUrl(item.news.title, item.news.classId, item.news.tid, "") }
                .padding(horizontal = 16.dp, vertical = 12.dp))
        HorizontalDivider(color = Color(0xFFEDEDED))
    }

    companion object {
        /**
         * Tab titles, ordered to match index 0 for morning and 1 for hot24 everywhere above.
         */
        val PAGES = listOf("早安播报", "24小时热点")
    }
}

/** 播报页的播放：当前栏、本期音频是否在播放 */
class AiBroadcastViewModel : ViewModel(), MediaPlayStateListener {
    /**
     * The selected tab, 0 or 1 once initData has clamped it.
     */
    val page = mutableIntStateOf(0)
    val playing = mutableStateOf(false)
    /**
     * The player is a shared instance, so other screens may drive it too; playStateListener tells
     * whose audio it is.
     */
    private val player = Mp3Player.OrCreateInstance

    /** 切到第 index 栏，停下本页在播的音频 */
    fun select(index: Int) {
        page.intValue = index
        // Only audio this view model started is stopped; a broadcast played from elsewhere keeps
        // going.
        if (player.playStateListener === this) player.stop()
    }

    /** 播放本期音频，播放中则暂停 */
    fun togglePlay(broadcast: AiBroadcastBean.Broadcast) {
        // own is read before the listener is taken over, so it reflects who played last.
        val own = player.playStateListener === this
        player.playStateListener = this
        // If audio is playing, it pauses. If this model's audio is paused partway (for example at
        // 30000 of 90000), it resumes. In every other case it starts the broadcast's url from the
        // beginning: another screen's audio, position 0, or position equal to the duration.
        when {
            playing.value -> player.pause()
            own && player.positionState.value in 1 until player.durationState.value -> player.resume()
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

    override fun onComplete() {
        playing.value = false
    }

    /**
     * The player is only stopped and released if this model still owns it; clearing the listener
     * keeps later callbacks away from a destroyed model.
     */
    override fun onCleared() {
        if (player.playStateListener === this) {
            player.stop()
            player.playStateListener = null
        }
    }
}
