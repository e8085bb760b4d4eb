/*
 * Shows one topic page: its title, summary and a follow label, then the topic's articles grouped
 * by tag, with a scrollable tab row when there are several tags. initData passes the id extra to
 * ZhuantiComposeViewModel.load, which fills Compose states that Content reads and recomposes on.
 * The selected tab and the follow state live in the view model, so they outlast configuration
 * changes. Tapping an article hands its ids to the news service.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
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
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.api.ZhuanTiListApiInterface
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean.ZhuanTiDetailBean
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.ZhuanTiAddOrCancelFocusUtils
import kotlinx.coroutines.launch

/**
 * 专题页（Compose 版）：专题简介、关注按钮、按标签分栏的稿件。extras 与 NewsService.openZhuanti 相同（id、title、pic …）。
 */
class ZhuantiActivityCompsable : BaseComposeActivity() {

    /**
     * ViewModelProvider returns the same ZhuantiComposeViewModel across configuration changes; the
     * lazy delegate defers the lookup until first use.
     */
    val viewModel by lazy { ViewModelProvider(this)[ZhuantiComposeViewModel::class.java] }

    override fun getPageTitle(): String = intent.getStringExtra("title") ?: "专题"

    override fun initData() {
        // A missing id extra is sent as the empty string rather than skipped.
        viewModel.load(intent.getStringExtra("id") ?: "")
    }

    @Composable
    override fun Content() {
        val detail = viewModel.detail.value
        // The error branch is checked first, so a failed reload shows the retry text even while an
        // earlier detail is still held. While loading with no detail, neither branch matches and
        // nothing is drawn.
        when {
            viewModel.status.value == ViewStatus.REFRESH_ERROR ->
                Text(text = "加载失败，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
                    modifier = Modifier.clickable { viewModel.load(viewModel.id) }.padding(24.dp))
            detail != null -> Column {
                Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = detail.title ?: "", fontSize = 18.sp, color = Color(0xFF131516))
                        Text(text = detail.summary ?: "", fontSize = 13.sp, color = Color(0xFF666666), modifier = Modifier.padding(top = 6.dp))
                    }
                    val focused = viewModel.focused
                    Text(
                        text = if (focused.value) "已关注" else "关注",
                        fontSize = 13.sp,
                        color = if (focused.value) Color(0xFF9EA4A9) else Color(0xFFD32F2F),
                        modifier = Modifier
                            .clickable {
                                // The action is chosen from the state at tap time: cancelFocus
                                // when already followed, otherwise addFocus. Both receive the same
                                // shared state.
                                if (focused.value) ZhuanTiAddOrCancelFocusUtils.cancelFocus(viewModel.id, focused)
                                else ZhuanTiAddOrCancelFocusUtils.addFocus(viewModel.id, focused)
                            }
                            .padding(start = 12.dp, top = 6.dp, bottom = 6.dp)
                    )
                }
                val tags = detail.tags.orEmpty()
                // The tab row is hidden when there is at most one tag. With tagIndex at its
                // starting 0, a single tag's articles still show below.
                if (tags.size > 1) {
                    ScrollableTabRow(selectedTabIndex = viewModel.tagIndex.intValue, containerColor = Color.White, edgePadding = 8.dp) {
                        tags.forEachIndexed { index, tag ->
                            Tab(selected = index == viewModel.tagIndex.intValue, onClick = { viewModel.tagIndex.intValue = index },
                                text = { Text(tag.name ?: "") })
                        }
                    }
                }
                LazyColumn {
                    // getOrNull keeps an out-of-range index from throwing. load does not reset
                    // tagIndex, so if it is 3 and a reload returns two tags, the list is simply
                    // empty.
                    items(tags.getOrNull(viewModel.tagIndex.intValue)?.news.orEmpty()) { news -> NewsItem(news) }
                }
            }
        }
    }

    @Composable
    private fun NewsItem(news: ZhuanTiDetailBean.News) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .clickable { SPIInstance.newsService.openNewsByUrl(news.title, news.classId, news.tid, intent.getStringExtra("from")) }
            .padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(text = news.title ?: "", fontSize = 15.sp, color = Color(0xFF131516))
            Text(text = news.publishTime ?: "", fontSize = 11.sp, color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 6.dp))
        }
        HorizontalDivider(color = Color(0xFFEDEDED))
    }
}

/**
 * Holds the page state as Compose states, so Content recomposes when a request updates them. id is
 * remembered for retries and for the follow calls.
 */
class ZhuantiComposeViewModel : ViewModel() {
    var id = ""
    /**
     * Starts as LOADING, so nothing is drawn before the first reply.
     */
    val status = mutableStateOf(ViewStatus.LOADING)
    val detail = mutableStateOf<ZhuanTiDetailBean.ZhuanTiDetail?>(null)
    val focused = mutableStateOf(false)
    val tagIndex = mutableIntStateOf(0)

    fun load(id: String) {
        this.id = id
        // Set before launching, so a retry leaves the error state at once. detail keeps its
        // previous value until a successful reply replaces it.
        status.value = ViewStatus.LOADING
        viewModelScope.launch {
            val response = XhnRmtApi.getService(ZhuanTiListApiInterface::class.java).getZhuantiDetail(id)
            // Only a Success with stateCode 1 shows content; any other response, including a
            // different code, switches to the error state.
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                detail.value = response.body.data
                status.value = ViewStatus.SHOW_CONTENT
            } else {
                status.value = ViewStatus.REFRESH_ERROR
            }
        }
        // 登录用户读回自己的关注状态
        ZhuanTiAddOrCancelFocusUtils.changeFocus(id, focused, object : MvvmNetworkObserver<VocBaseResponse> {
            // The reply is ignored here. The follow query is issued right after the detail request
            // is launched, without waiting for it.
            override fun onSuccess(t: VocBaseResponse, isFromCache: Boolean) {}
        })
    }
}
