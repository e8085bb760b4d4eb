/*
 * Shows a featured-news block: a header row with the shared news info and a "更多" button, then an
 * image carousel of the block's items, then a thin divider. When there is more than one item, the
 * carousel loops. It does this by giving the pager a very large page count, starting near the
 * middle on a multiple of the item count, and mapping each page to an item with a modulo. An
 * auto-advance effect moves one page forward after a fixed delay. It pauses while the user drags,
 * while the outer list scrolls, or while the view model's composable status is not resumed.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import android.text.TextUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.fontSizeSp
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.common.webview.SchemeUtil
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsCommonBottomComposable
import com.evnedor.wxhn.newslist.home.views.video.VideoColletionUtil
import kotlinx.coroutines.delay

/**
 * Page count used only in looping mode. Pages beyond the item count repeat items through index %
 * itemsSize, so the user can swipe far in either direction before reaching an end.
 */
const val LOOP_PAGE_COUNT = 60000
/**
 * Wait in milliseconds between the last settle or state change and the next automatic page
 * advance.
 */
const val AUTO_SCROLL_DELAY_MS = 3500L

/**
 * 精选轮播页数策略：
 * - 单图不可循环，避免出现“单图循环”效果。
 * - 多图时使用大页数模拟无限循环。
 */
private fun pageCountFor(infinityScroll: Boolean, itemsSize: Int): Int {
    // With an empty item list the count is still 1. The pager itself is only composed when items
    // is non-empty, so that page is never rendered.
    return if (infinityScroll) LOOP_PAGE_COUNT else itemsSize.coerceAtLeast(1)
}

/**
 * 无限循环时将初始页对齐到 count 的倍数，保证首屏即从第一项开始，
 * 后续再向前/向后滑动仍可继续循环。
 */
private fun startPageIndex(infinityScroll: Boolean, itemsSize: Int): Int {
    // Non-looping carousels, which have one item, simply start at page 0.
    if (!infinityScroll) return 0
    val base = LOOP_PAGE_COUNT / 2
    // Example with 7 items: base is 30000, and 30000 % 7 is 5, so the start is 29995. Since 29995
    // % 7 is 0, the first visible page is item 0. Looping mode requires itemsSize > 1, so this
    // modulo never divides by zero.
    return base - (base % itemsSize)
}

@ExperimentalFoundationApi
@Composable
fun JingXuanComposable(item: JingXuanViewModel) {
    val context = LocalContext.current
    val itemsSize = item.items.size
    // A single item gets one non-scrolling page, and the auto-advance effect does nothing.
    val infinityScroll = itemsSize > 1
    // initialPage is applied only when the state is first created. The pageCount lambda is
    // re-read, so a later change in item count switches between looping and fixed counts.
    val pagerState = rememberPagerState(
        initialPage = startPageIndex(infinityScroll, itemsSize),
        pageCount = { pageCountFor(infinityScroll, itemsSize) }
    )
    // True while the user is actively dragging the pager. It is a key of the auto-advance effect,
    // so touching the carousel cancels the pending advance.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()

    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 13.scaledDp,
                        bottom = 13.scaledDp
                    )
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 13.scaledDp, end = 13.scaledDp)
                        .padding(bottom = 7.scaledDp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NewsCommonBottomComposable(
                        item = item,
                        type = 2,
                        textColor = Color.Black,
                        rowScope = this
                    )
                    Row(
                        modifier = Modifier
                            .border(0.5.dp, Color.LightGray)
                            .padding(
                                start = 5.scaledDp,
                                top = 2.scaledDp,
                                end = 5.scaledDp,
                                bottom = 2.scaledDp
                            )
                            .clickable {
                                // Click priority: a non-empty link goes first, either through the
                                // scheme handler or, when that returns false, through the web view
                                // service. Otherwise a non-empty collection_id opens the video
                                // collection. Only when both are empty is the router used.
                                if (!TextUtils.isEmpty(item.link)) {
                                    if (!SchemeUtil.handleScheme(item.link)) {
                                        SPIInstance.webViewService.openUrl(
                                            ComposeBaseApplication.instance,
                                            item.link
                                        )
                                    }
                                } else if (!TextUtils.isEmpty(item.collection_id)) {
                                    VideoColletionUtil.openCollection(
                                        item.collection_id,
                                        item.collection_title,
                                        item.collection_url
                                    )
                                } else {
                                    IntentUtil.navigate(
                                        context,
                                        item.router
                                    )

                                }
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        VocText(
                            text = "更多",
                            color = Color(0xFF545454),
                            fontSize = 10.scaledSp
                        )

                        AsyncImage(
                            model = R.mipmap.icon_live_arrow,
                            modifier = Modifier
                                .padding(
                                    start = 3.scaledDp
                                )
                                .width(4.scaledDp)
                                .height(7.scaledDp),
                            contentDescription = null
                        )
                    }

                }
                //轮播图
                if (item.items.isNotEmpty()) {
                    // The end content padding leaves part of the next card visible, which hints
                    // that the row can be swiped.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 13.scaledDp, end = 13.scaledDp),
                        contentPadding = PaddingValues(end = 24.scaledDp)
                    ) { index ->
                        val jingxuanItemViewModel = item.items[index % itemsSize]
                        Column(
                            modifier = Modifier
                                .width(264.scaledDp)
                                .height(148.scaledDp)
                                .clickable {
                                    IntentUtil.navigate(
                                        context,
                                        jingxuanItemViewModel.router
                                    )

                                }) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(148.scaledDp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                VocAsyncImage(
                                    data = jingxuanItemViewModel.imageUrl,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                                // Dark gradient band drawn over the bottom of the image so the
                                // white title stays readable on light pictures.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.scaledDp)
                                        .background(
                                            Brush.verticalGradient(
                                                listOf(
                                                    Color(0x00000000),
                                                    Color(0xFF000000),
                                                    Color(0xFF000000),
                                                )
                                            )
                                        )
                                        .padding(start = 9.scaledDp, top = 3.scaledDp, end = 13.scaledDp, bottom = 3.scaledDp)
                                        .align(alignment = Alignment.BottomStart),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    VocText(
                                        text = jingxuanItemViewModel.title.toString(),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .align(Alignment.CenterVertically),
                                        color = Color(0xFFFFFFFF),
                                        fontSize = 14.fontSizeSp(),
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis,
                                        lineHeight = 20.scaledSp
                                    )
                                }
                            }
                        }
                    }
                    // rememberPagerState keeps its first initialPage. If the state was created
                    // while looping was off (for example with one item) and items later grew, the
                    // pager would still sit at page 0. This effect reruns when the size or mode
                    // changes and jumps to the aligned start in that case.
                    LaunchedEffect(itemsSize, infinityScroll) {
                        if (infinityScroll && pagerState.currentPage == 0) {
                            val contentStart = startPageIndex(true, itemsSize)
                            pagerState.scrollToPage(contentStart)
                        }
                    }
                    // Both values are read as state, so their changes recompose this block and
                    // restart the keyed auto-advance effect below.
                    val listScrollStatus by item.isListScrollInProgress()
                    val composableStatus by item.composableStatus

                    // settledPage is a key, so every settled page change cancels the pending delay
                    // and restarts the timer. A manual swipe therefore gets a full interval before the
                    // next auto advance. A change in drag, list scroll or lifecycle state also
                    // restarts it.
                    LaunchedEffect(
                        infinityScroll,
                        isDragged,
                        listScrollStatus,
                        composableStatus,
                        pagerState.settledPage
                    ) {
                        // Each early return ends this run without scheduling anything.
                        // Auto-advance resumes only when one of the effect keys changes.
                        if (!infinityScroll) return@LaunchedEffect
                        // Pauses while the user drags or while the surrounding list reports it is
                        // scrolling, so the carousel does not move under the user's finger or
                        // during a list fling.
                        if (isDragged || listScrollStatus == ListScrollStatus.SCROLLING) return@LaunchedEffect
                        // Only advances while the screen is resumed, which stops the timer when
                        // the page is in the background.
                        if (composableStatus != ComposableStatus.ON_RESUMED) return@LaunchedEffect
                        delay(AUTO_SCROLL_DELAY_MS)
                        // After the wait, a scroll may still be running without having settled.
                        // Advancing then would fight that motion, so this run is skipped.
                        if (pagerState.isScrollInProgress) return@LaunchedEffect

                        // After animateScrollToPage settles, settledPage changes, which restarts
                        // this effect. That gives a steady cycle of one advance per interval.
                        val next = pagerState.currentPage + 1
                        // The else branch is reached only at the last virtual page, 59999. It
                        // jumps without animation back to the aligned middle start, which shows
                        // item 0 again.
                        if (next < pagerState.pageCount) {
                            pagerState.animateScrollToPage(next)
                        } else {
                            // 极端循环：回到中间起点继续
                            pagerState.scrollToPage(startPageIndex(true, itemsSize))
                        }
                    }
                }
            }
            // Light gray divider, 0.8 dp high, inset by the same horizontal margin as the content,
            // separating this block from the next list entry.
            Box(
                modifier = Modifier
                    .padding(horizontal = 13.scaledDp)
                    .fillMaxWidth()
                    .height(0.8.dp)
                    .background(Color(0xFFECECEC))
            )
        }
    }
}
