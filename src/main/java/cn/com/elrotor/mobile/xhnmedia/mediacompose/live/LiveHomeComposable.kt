/*
 * Renders the live home screen from a LiveHomeComposeViewModel. A status wrapper handles loading,
 * error and retry. Inside it, a pull-to-refresh layout wraps a two-column grid, and a load-more
 * handler watches the grid's state to request further pages. The grid holds an optional banner
 * pager, a heading, the live items two per row, and a spinner footer while more pages may exist.
 * Tapping a banner or an item opens its player page url through the web view service.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.composables.toColor
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.newslist.basenewslist.composables.loadMoreListHander
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshLayout
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model.LiveHomeComposeViewModel

/** 标题、轮播与列表尾占满一行，直播两列 */
@JvmName("headerSpan")
fun headerSpan(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)

/**
 * maxLineSpan is the grid's column count, 2 here, so the banner covers both columns.
 */
@JvmName("bannerSpan")
fun bannerSpan(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)

/**
 * Takes one of the two fixed columns, so two live items share a row.
 */
@JvmName("liveItemSpan")
fun liveItemSpan(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(1)

@JvmName("footerSpan")
fun footerSpan(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)

/** 直播首页：轮播的直播在上，其下两列是全部直播；点开一场直播打开它的播放页 */
@Composable
fun LiveHomeComposable(viewModel: LiveHomeComposeViewModel) {
    // Retry and pull-to-refresh call small action objects through their invoke. The error text is
    // read from the model only when the error is shown.
    TipsComposable(
        viewStatus = viewModel.state,
        onRetry = LiveHomeRetryRefreshAction(viewModel)::invoke,
        error = { viewModel.tipsText }
    ) {
        // isRefreshing reads Compose state, so the indicator updates when load clears it.
        SwipeRefreshLayout(
            isRefreshing = viewModel.isRefreshing(),
            onRefresh = LiveHomeRefreshAction(viewModel)::invoke,
            modifier = Modifier.fillMaxSize(),
            header = { CircularProgressIndicator() }
        ) {
            // The grid state is created here so that the grid and the load-more handler below
            // follow the same scroll position.
            val gridState = rememberLazyGridState()
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                state = gridState,
                modifier = Modifier.fillMaxSize().background(Color.White)
            ) {
                // The banner row is added only when there are banners, so an empty list leaves no
                // banner row.
                if (viewModel.bannerList.isNotEmpty()) {
                    item(span = { bannerSpan(this) }) {
                        LiveBanner(viewModel.bannerList)
                    }
                }
                item(span = { headerSpan(this) }) {
                    VocText(
                        text = "全部直播",
                        modifier = Modifier.padding(horizontal = 13.scaledDp(), vertical = 10.scaledDp()),
                        color = "#2E2E2E".toColor(),
                        fontSize = 16.scaledSp(),
                        fontWeight = FontWeight.Bold
                    )
                }
                // Each live item fills one column. No key is given, so items are tracked by
                // position.
                items(viewModel.liveList, span = { liveItemSpan(this) }) { item ->
                    LiveItem(item)
                }
                // The footer also shows after a failed load-more, because showLoadMoreFooter
                // accepts LOAD_MORE_FAILED as well as SHOW_CONTENT.
                if (viewModel.showLoadMoreFooter()) {
                    item(span = { footerSpan(this) }) {
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
            // Repeated triggers do no harm: load ignores calls while a request runs, and
            // loadNextPage ignores calls outside SHOW_CONTENT and LOAD_MORE_FAILED.
            loadMoreListHander(listState = gridState, onLoadMore = LiveHomeLoadNextPageAction(viewModel)::invoke)
        }
    }
}

@Composable
private fun LiveBanner(list: List<LiveListViewModel>) {
    val context = LocalContext.current
    // The page count comes from the state list's size, so a refresh that changes the banners
    // changes the count.
    val pagerState = rememberPagerState { list.size }
    // The height follows from the width at 16:9. For example, a width of 360dp gives a height of
    // 202.5dp.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) { page ->
        val item = list[page]
        // The context is taken during composition and used when the banner is tapped to open the
        // player page.
        Box(Modifier.fillMaxSize().onClick { SPIInstance.webViewService.openUrl(context, item.playerPageUrl) }) {
            VocAsyncImage(data = item.cover, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
            // The title sits on a translucent black strip at the bottom, on one line, with an
            // ellipsis when it is too long.
            VocText(
                text = item.title,
                modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth()
                    .background(Color(0x66000000)).padding(horizontal = 13.scaledDp(), vertical = 6.scaledDp()),
                color = Color.White,
                fontSize = 15.scaledSp(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun LiveItem(item: LiveListViewModel) {
    val context = LocalContext.current
    Column(
        Modifier.padding(horizontal = 6.scaledDp(), vertical = 6.scaledDp())
            .onClick { SPIInstance.webViewService.openUrl(context, item.playerPageUrl) }
    ) {
        // The cover is cropped to fill 16:9 and clipped to 4dp corners. The status badge is drawn
        // on top of it.
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(4.scaledDp()))) {
            VocAsyncImage(data = item.cover, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
            // The badge is red only for status 1. Every other status uses translucent black.
            VocText(
                text = liveStatusText(item.liveStatus),
                modifier = Modifier.padding(4.scaledDp())
                    .background(if (item.liveStatus == 1) "#E72218".toColor() else Color(0x99000000))
                    .padding(horizontal = 4.scaledDp()),
                color = Color.White,
                fontSize = 10.scaledSp()
            )
        }
        VocText(
            text = item.title,
            modifier = Modifier.padding(top = 5.scaledDp()),
            color = "#2E2E2E".toColor(),
            fontSize = 13.scaledSp(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // startTime is shown exactly as received, without formatting.
        VocText(text = item.startTime, color = "#8F8F8F".toColor(), fontSize = 10.scaledSp())
    }
}

/** 直播状态的角标：1 直播中，2 回看，其余为预告 */
fun liveStatusText(liveStatus: Int): String = when (liveStatus) {
    1 -> "直播中"
    2 -> "回看"
    else -> "预告"
}
