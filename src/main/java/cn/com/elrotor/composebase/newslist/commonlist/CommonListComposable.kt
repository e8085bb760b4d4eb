/*
 * Shows any MvvmBaseComposableModel's items in a LazyColumn, with the same hints as
 * NewsListComposable while it has none and a footer for the end of paging. Unlike
 * NewsListComposable it loads with refresh, keeps its own scroll state, gives rows no keys or
 * backgrounds and tells items nothing of lifecycle, scrolling or visibility.
 */
package cn.com.elrotor.composebase.newslist.commonlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.newslist.basenewslist.EMPTY_TEXT
import cn.com.elrotor.composebase.newslist.basenewslist.LOADING_TEXT
import cn.com.elrotor.composebase.newslist.basenewslist.NO_MORE_TEXT
import cn.com.elrotor.composebase.newslist.basenewslist.RETRY_TEXT
import cn.com.elrotor.composebase.newslist.basenewslist.composables.LoadMoreListHandler
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableManager

/**
 * A plain list over any list view model: its items, each drawn by the drawer registered for its
 * class, loading the first page when shown and the next one near the end.
 */
@Composable
fun CommonList(viewModel: MvvmBaseComposableModel<*>, modifier: Modifier = Modifier) {
    // Remembered here, so the scroll position lives and dies with this composable and cannot be
    // passed in.
    val listState = rememberLazyListState()
    LaunchedEffect(viewModel) {
        // Runs once per view model and only with no items; it calls refresh, since tryToRefresh
        // belongs to BaseNewsListViewModel only.
        if (viewModel.dataList.isEmpty()) viewModel.refresh()
    }
    val status = viewModel.viewState.value
    Box(modifier.fillMaxSize().background(Color.White)) {
        when {
            viewModel.dataList.isEmpty() && status == ViewStatus.REFRESH_ERROR ->
                Hint(RETRY_TEXT, Modifier.align(Alignment.Center)) { viewModel.refresh() }
            // Unlike NewsListComposable, an empty result here cannot be tapped to refresh.
            viewModel.dataList.isEmpty() && status == ViewStatus.EMPTY ->
                Hint(EMPTY_TEXT, Modifier.align(Alignment.Center), null)
            viewModel.dataList.isEmpty() -> Hint(LOADING_TEXT, Modifier.align(Alignment.Center), null)
            else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // Rows have no key, so they are tracked by position; a null item, or one with no
                // drawer, gives a row with nothing in it.
                itemsIndexed(viewModel.dataList) { _, item ->
                    val service = item?.let { NewsListComposableManager.serviceFor(it) }
                    if (service != null) service.content(item)
                }
                item {
                    when (status) {
                        ViewStatus.NO_MORE_DATA -> Hint(NO_MORE_TEXT, Modifier.fillMaxWidth(), null)
                        // Retrying a failed page asks for the next page, not a refresh.
                        ViewStatus.LOAD_MORE_FAILED -> Hint(RETRY_TEXT, Modifier.fillMaxWidth()) { viewModel.loadNextPage() }
                        else -> {}
                    }
                }
            }
        }
    }
    // Asks for pages only while content is shown; coming back to SHOW_CONTENT near the end asks
    // again at once.
    if (viewModel.dataList.isNotEmpty() && status == ViewStatus.SHOW_CONTENT) {
        LoadMoreListHandler(listState = listState, onLoadMore = { viewModel.loadNextPage() })
    }
}

/** A list item's key. */
fun itemKey(model: BaseComposableModel): Any = model.hashCode()

@Composable
private fun Hint(text: String, modifier: Modifier, onClick: (() -> Unit)?) {
    // Clickable before padding puts the padding inside the tap target.
    VocText(
        text = text,
        modifier = modifier.then(if (onClick != null) Modifier.clickable { onClick() } else Modifier).padding(16.dp),
        color = Color(0xFF999999),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}
