/*
 * Shows a BaseNewsListViewModel's items in a LazyColumn, or a centred hint while it has none.
 * NewsListComposable starts the first load, picks what to show from viewState and dataList, and
 * composes LoadMoreListHandler only while content is shown. ItemStateEffects pushes the page's
 * lifecycle, the scroll state and the visible range into every item. Keys from KEY_SELECTOR tie
 * the rows back to positions in dataList.
 */
package cn.com.elrotor.composebase.newslist.basenewslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.newslist.basenewslist.composables.LoadMoreListHandler
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.ListScrollEvent
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableManager
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * Hint texts, also used by CommonList; RETRY_TEXT serves both a failed first page and a failed
 * next page.
 */
const val LOADING_TEXT = "正在加载…"
const val EMPTY_TEXT = "暂无内容"
const val RETRY_TEXT = "加载失败，点击重试"
const val NO_MORE_TEXT = "没有更多了"

/** The items' keys in the lists (itemKey). */
private val KEY_SELECTOR = ModelKeySelector()

/**
 * A news list: the items of viewModel, each drawn by the drawer registered for its class
 * (NewsListComposableManager), the next page asked for near the end, a tap on the failure text
 * trying again. The items learn the page's lifecycle (composableStatus), whether the list scrolls
 * and which of them are in view (for the items that play in the list).
 */
@Composable
fun NewsListComposable(
    viewModel: BaseNewsListViewModel,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    headerContent: (@Composable () -> Unit)? = null,
) {
    // Keyed on viewModel and run only with no items, so coming back to a list already loaded does
    // not load it again.
    LaunchedEffect(viewModel) {
        if (viewModel.dataList.isEmpty()) viewModel.tryToRefresh()
    }
    ItemStateEffects(viewModel, listState)
    ObserveRxBusEvents {
        on<RemoveRecyclerviewItemEvent> { event -> viewModel.dataList.remove(event.item) }
        on<MainActivityBottomItemNewsButtonRefreshEvent> { viewModel.refresh() }
    }
    val status = viewModel.viewState.value
    Box(modifier.fillMaxSize().background(Color.White)) {
        when {
            // The empty-list cases come before the list, so with no items REFRESH_ERROR or EMPTY
            // gives a tap-to-refresh hint, while with items a REFRESH_ERROR shows the list with an
            // empty footer.
            viewModel.dataList.isEmpty() && status == ViewStatus.REFRESH_ERROR ->
                Hint(RETRY_TEXT, Modifier.align(Alignment.Center)) { viewModel.refresh() }
            viewModel.dataList.isEmpty() && status == ViewStatus.EMPTY ->
                Hint(EMPTY_TEXT, Modifier.align(Alignment.Center)) { viewModel.refresh() }
            // Any other status with no items, such as before the first page arrives, shows the
            // loading text, which cannot be tapped.
            viewModel.dataList.isEmpty() ->
                Hint(LOADING_TEXT, Modifier.align(Alignment.Center), null)
            else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // The header is an extra first row, so LazyColumn indexes run one ahead of
                // dataList indexes; ItemStateEffects therefore maps visible rows by key, not by
                // index.
                if (headerContent != null) item { headerContent() }
                // LazyColumn needs each key to be distinct among the rows, and the !! makes a null
                // key throw.
                items(viewModel.dataList, key = { KEY_SELECTOR(it)!! }) { item -> NewsListItem(item) }
                // The footer row is always composed, empty when there is nothing to say, so it
                // counts in the item total that LoadMoreListHandler measures.
                item {
                    when (status) {
                        ViewStatus.NO_MORE_DATA -> Hint(NO_MORE_TEXT, Modifier.fillMaxWidth(), null)
                        ViewStatus.LOAD_MORE_FAILED -> Hint(RETRY_TEXT, Modifier.fillMaxWidth()) { viewModel.loadNextPage() }
                        else -> {}
                    }
                }
            }
        }
    }
    // Composed only while content is shown, so no page is asked for during loading or after
    // NO_MORE_DATA; when status returns to SHOW_CONTENT the handler starts anew and asks again at
    // once if the list is still within LOAD_MORE_THRESHOLD rows of its end.
    if (viewModel.dataList.isNotEmpty() && status == ViewStatus.SHOW_CONTENT) {
        LoadMoreListHandler(listState = listState, onLoadMore = { viewModel.loadNextPage() })
    }
}

/** One item, drawn by the drawer registered for its class (nothing when none is). */
@Composable
fun NewsListItem(item: BaseViewModel) {
    // serviceFor also tries the item's superclasses; with no drawer the item composes nothing, not
    // even its background.
    val service = NewsListComposableManager.serviceFor(item) ?: return
    Box(Modifier.fillMaxWidth().background(service.getColor().takeIf { it != Color.Unspecified } ?: Color.White)) {
        service.content(item)
    }
}

/** An item's key in the list: the item itself (news ids may repeat across pages). */
fun itemKey(model: BaseComposableModel): Any = model.hashCode()

/**
 * Clickable goes before padding, so the padded area is part of the tap target; with a null onClick
 * the text cannot be tapped.
 */
@Composable
private fun Hint(text: String, modifier: Modifier, onClick: (() -> Unit)?) {
    VocText(
        text = text,
        modifier = modifier.then(if (onClick != null) Modifier.clickable { onClick() } else Modifier).padding(16.dp),
        color = Color(0xFF999999),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

/** Keeps the items' composableStatus, isListScrollInProgress and visibility up to date. */
@Composable
private fun ItemStateEffects(viewModel: BaseNewsListViewModel, listState: LazyListState) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // keyed on the items too: registering again replays the page's state up to now to the items loaded since
    DisposableEffect(lifecycleOwner, viewModel, viewModel.dataList.toList()) {
        val observer = LifecycleEventObserver { _, event ->
            val status = when (event) {
                Lifecycle.Event.ON_CREATE -> ComposableStatus.ON_CREATED
                Lifecycle.Event.ON_START -> ComposableStatus.ON_STARTED
                Lifecycle.Event.ON_RESUME -> ComposableStatus.ON_RESUMED
                Lifecycle.Event.ON_PAUSE -> ComposableStatus.ON_PAUSED
                Lifecycle.Event.ON_STOP -> ComposableStatus.ON_STOPPED
                Lifecycle.Event.ON_DESTROY -> ComposableStatus.ON_DESTROYED
                else -> null
            }
            if (status != null) viewModel.dataList.forEach { it.composableStatus.value = status }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removed on dispose, which also comes with every change of the items, so one observer at
        // a time writes to the current items.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // snapshotFlow sends a value only when isScrollInProgress changes, so each start and stop of a
    // scroll is handled once; ListScrollEvent goes out only on the start.
    LaunchedEffect(listState, viewModel) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) RxBus.getDefault().post(ListScrollEvent())
            val status = if (scrolling) ListScrollStatus.SCROLLING else ListScrollStatus.STOPPED
            viewModel.dataList.forEach { it.isListScrollInProgress.value = status }
        }
    }
    // Rows whose key is not in dataList, the header and footer, drop out through mapNotNull:
    // header plus items 0 to 2 visible gives first 0, count 3, and no match gives 0 and 0,
    // unmarking every item. The dataList copy makes a change of items emit even when the rows stay
    // put.
    LaunchedEffect(listState, viewModel) {
        snapshotFlow {
            val positions = viewModel.dataList.withIndex().associate { KEY_SELECTOR(it.value) to it.index }
            val visible = listState.layoutInfo.visibleItemsInfo.mapNotNull { positions[it.key] }
            Triple(visible.firstOrNull() ?: 0, visible.size, viewModel.dataList.toList())
        }
            .collect { (first, count) -> viewModel.handleIndexChange(first, count) }
    }
}
