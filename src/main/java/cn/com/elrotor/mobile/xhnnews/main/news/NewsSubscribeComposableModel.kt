/*
 * Keeps the Compose state for the channel bar: the load status, the subscribed channels and the
 * selected index. It loads and registers on RxBus when constructed, and unregisters in onCleared.
 * refresh fetches from the server on the IO dispatcher, then reload reads the subscribed channels
 * back from the database. A JumpColumnEvent reloads and then selects the channel whose classId
 * matches.
 */
package cn.com.elrotor.mobile.xhnnews.main.news

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页频道栏：已订阅的频道与当前选中的频道
 */
class NewsSubscribeComposableModel : ViewModel() {
    @JvmField
    val subscribeState = mutableStateOf(ViewStatus.LOADING)
    val columns = mutableStateListOf<Dingyue_list_xhn>()
    val selectedIndex = mutableIntStateOf(0)

    init {
        refresh()
        RxBus.getDefault().register(this)
    }

    override fun onCleared() {
        RxBus.getDefault().unregister(this)
    }

    /** 频道订阅页（或其搜索）点了一个频道：换到这个频道 */
    @Subscribe
    fun onJumpColumn(event: JumpColumnEvent) {
        reload()
        columns.indexOfFirst { it.classId == event.columnId }.takeIf { it >= 0 }?.let { selectedIndex.intValue = it }
    }

    /** 从服务端更新频道，再读出已订阅的频道；取不到时仍显示本地已有的频道 */
    fun refresh() {
        subscribeState.value = ViewStatus.LOADING
        viewModelScope.launch {
            val loaded = withContext(Dispatchers.IO) { NewsSubscribeModel.loadColumns() }
            reload()
            if (columns.isEmpty()) {
                // The status changes here only when the list is empty. A successful load with no
                // subscriptions shows EMPTY, and a failed one shows REFRESH_ERROR. If any channels
                // exist, reload has already set SHOW_CONTENT.
                subscribeState.value = if (loaded) ViewStatus.EMPTY else ViewStatus.REFRESH_ERROR
            }
        }
    }

    /** 重新读出已订阅的频道（订阅页改动后），尽量保持选中原来的频道 */
    fun reload() {
        val selectedId = columns.getOrNull(selectedIndex.intValue)?.id
        val subscribed = NewsSubscribeModel.getSubscribedColumns()
        columns.clear()
        columns.addAll(subscribed)
        // Matching by id keeps the same channel selected when the order changes. If it moves from
        // index 0 to 2, selectedIndex becomes 2; if it is gone, the index falls back to 0.
        selectedIndex.intValue = subscribed.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
        if (subscribed.isNotEmpty()) {
            subscribeState.value = ViewStatus.SHOW_CONTENT
        }
    }
}
