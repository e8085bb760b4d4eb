/*
 * Shows the home-page banner as a practically endless horizontal pager over the view model's
 * News_ad list, and picks padding, height, page style, indicator and overlays from the banner's
 * video type. Each pager page maps to a list entry by modulo, and the settled page gives the
 * current index and item. These feed one shared inline-video runtime. The pager state, that
 * runtime, the view model's lifecycle status and the list-scroll status then drive a controller
 * that moves one page forward, either after a timed delay or when the inline video completes or
 * fails.
 */
@file:kotlin.OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:JvmName("BannerComposableKt")

package com.evnedor.wxhn.newslist.home.views.banner

import androidx.annotation.OptIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.calculateCurrentOffsetForPage
import cn.com.elrotor.composebase.composables.parseColor
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import com.evnedor.wxhn.newslist.R
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * 首页 Banner UI 入口组件。
 */
@Composable
fun BannerComposableContent(item: BannerViewModel): Unit {
    // An empty list returns before any state is remembered, and it also keeps every later `%
    // item.data.size` from dividing by zero.
    if (item.data.isEmpty()) return
    // 1_073_741_823 is Int.MAX_VALUE / 2, and subtracting the remainder makes page % size equal 0.
    // For example, with 5 items the remainder is 3, so the start page is 1_073_741_820, which maps
    // to entry 0.
    val page = 1_073_741_823 - 1_073_741_823 % item.data.size  // 从 Int.MAX_VALUE / 2 附近且对齐第 0 条的位置开始，以便向两边滑动
    // A page count of Int.MAX_VALUE leaves about a billion pages on either side of the start page,
    // so the carousel never reaches an edge in normal use.
    val state = rememberPagerState(initialPage = page) { Int.MAX_VALUE }
    // Keyed on item.videoType, so the layout type is only worked out again when the view model's
    // type changes.
    val videoType = remember(item.videoType) { BannerUiType.fromVideoType(item.videoType) }

    // 卡片高度
    val carouselHeight = remember(item.videoType) {
        // The result is in design units and is turned into dp by dimenDp where the box height is
        // set.
        BannerUiType.carouselHeightOf(item.videoType)
    }

    // This uses settledPage, not currentPage, so the index only changes once a swipe or animation
    // has finished. For example, start page 1_073_741_820 plus 2 gives index 2 with 5 items.
    val currentPageIndex by remember {
        derivedStateOf { state.settledPage % item.data.size }
    }

    val currentNewsAd by remember {
        derivedStateOf { item.data[currentPageIndex] }
    }
    // The runtime is the only source of the video URL, player state and playback state that every
    // page and the auto-scroll controller read, so all pages share one player view of the current
    // entry.
    val bannerInlineVideoRuntime = rememberBannerInlineVideoRuntime(
        item = item,
        currentIndex = currentPageIndex,
        currentBannerData = currentNewsAd,
    )

    // Only HORIZONTAL_BANNER gets the 13 dp top gap; every other type starts flush.
    Column(
        modifier = Modifier
            .padding(
                when (videoType) {
                    BannerUiType.HORIZONTAL_BANNER -> {
                        PaddingValues(top = 13.dimenDp)
                    }

                    else -> PaddingValues()
                }
            )
            .fillMaxWidth(),
    ) {
        // CARD_16_9 and HORIZONTAL_BANNER are inset 13 dp on the sides and bottom; other types
        // fill the full width. The fixed height lets the indicator and overlays align against the
        // pager's own bounds.
        Box(
            modifier = Modifier
                .padding(
                    if (videoType != BannerUiType.CARD_16_9 && videoType != BannerUiType.HORIZONTAL_BANNER) {
                        PaddingValues()
                    } else {
                        PaddingValues(start = 13.dimenDp, end = 13.dimenDp, bottom = 13.dimenDp)
                    }
                )
                .fillMaxWidth()
                .height(carouselHeight.dimenDp),
        ) {
            // beyondViewportPageCount = 1 keeps one extra page composed on each side of the
            // visible one. The next or previous entry is therefore already built when a swipe or
            // crossfade starts.
            HorizontalPager(
                state = state,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 1,
            ) { pageIndex ->
                val newsAd = item.data[pageIndex % item.data.size]
                // CARD_16_9 pages fade in place and always pass shouldPlay = true. Other types
                // slide normally and may play video unless they are HORIZONTAL_BANNER.
                if (videoType == BannerUiType.CARD_16_9) {
                    val pageOffset = state.calculateCurrentOffsetForPage(pageIndex)
                    BannerPageItemCrossfade(
                        modifier = Modifier.fillMaxSize(),
                        newsAd = newsAd,
                        list = item.data,
                        state = state,
                        index = pageIndex,
                        pageOffset = pageOffset,
                        composableStatus = item.composableStatus,
                        shouldPlay = true,
                        inlineVideoRuntime = bannerInlineVideoRuntime,
                    )
                } else {
                    BannerPageItemNormal(
                        modifier = Modifier.fillMaxSize(),
                        newsAd = newsAd,
                        state = state,
                        index = pageIndex,
                        composableStatus = item.composableStatus,
                        shouldPlay = videoType != BannerUiType.HORIZONTAL_BANNER,
                        inlineVideoRuntime = bannerInlineVideoRuntime,
                    )
                }
            }

            // Drawn after the pager inside the same Box, so it sits on top of the pages. It is
            // centred for HORIZONTAL_BANNER and DETAIL_AD and starts at the left otherwise.
            BannerIndicatorSection(
                videoType = videoType,
                itemCount = item.data.size,
                state = state,
                modifier = Modifier.align(
                    when (videoType) {
                        BannerUiType.HORIZONTAL_BANNER, BannerUiType.DETAIL_AD -> {
                            Alignment.BottomCenter
                        }

                        else -> {
                            Alignment.BottomStart
                        }
                    }
                )
            )

            // The More button needs cachedKey to be exactly "1" and a non-empty lastKey. lastKey
            // is both the button text argument and the URL it opens.
            if ("1" == item.cachedKey && !(item.lastKey).isNullOrEmpty()) {
                MoreButton(
                    text = (item.lastKey)!!,
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }

            // Only DETAIL_AD shows the ad label, anchored top-end like the More button.
            if (videoType == BannerUiType.DETAIL_AD) {
                AdLabel(
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                )
            }
        }

        if (videoType == BannerUiType.HORIZONTAL_BANNER) {
            // 底部灰色分割
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(9.dimenDp)
                    .background(parseColor("#F8F8F8"))
            )
        }
    }

    // Any negative bannerAutoScroll value leaves out the controller entirely, which turns off both
    // the timed advance and the advance on video completion.
    if (AppConfigInstance.bannerAutoScroll.value >= 0) {
        BannerAutoScrollController(
            item = item,
            state = state,
            currentNewsAd = currentNewsAd,
            inlineVideoRuntime = bannerInlineVideoRuntime,
        )
    }

}

@Composable
private fun BannerIndicatorSection(
    videoType: BannerUiType?,
    itemCount: Int,
    state: PagerState,
    modifier: Modifier,
) {
    // A type that matches neither named branch, including null, falls to the left-aligned custom
    // indicator.
    when (videoType) {
        BannerUiType.HORIZONTAL_BANNER, BannerUiType.DETAIL_AD -> {
            PageIndicatorCustom(
                state = state,
                pageCount = itemCount,
                modifier = modifier
                    .padding(horizontal = 10.dimenDp)
                    .height(16.dimenDp),
                itemPadding = 4.dimenDp,
                centered = true,
            )
        }

        BannerUiType.CARD_16_9 -> {
            // 按总宽 274、块间距 6 计算每个指示块的宽度
            val blockWidth = (274 - ((itemCount - 1) * 6)) / itemCount
            PageIndicator(
                state = state,
                pageCount = itemCount,
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dimenDp)
                    .height(16.dimenDp),
                indicatorWidth = blockWidth.dimenDp,
                alpha = 0.8f,
                itemPadding = 6.dimenDp,
            )
        }

        else -> {
            PageIndicatorCustom(
                state = state,
                pageCount = itemCount,
                modifier = modifier
                    .padding(horizontal = 10.dimenDp)
                    .height(16.dimenDp),
                itemPadding = 4.dimenDp,
                centered = false,
            )
        }
    }
}

@OptIn(UnstableApi::class)
@Composable
private fun BannerPageItemCrossfade(
    modifier: Modifier,
    newsAd: News_ad,
    list: List<News_ad>,
    state: PagerState,
    index: Int,
    pageOffset: Float,
    composableStatus: MutableState<ComposableStatus>,
    shouldPlay: Boolean,
    inlineVideoRuntime: BannerInlineVideoRuntime,
) {
    // An offset of 0 gives full opacity, 0.25 gives 0.75, and any offset of 1 or more gives 0, so
    // only the page nearest the centre is visible.
    val alpha = 1f - abs(pageOffset).coerceIn(0f, 1f)

    Box(
        modifier = modifier
            .graphicsLayer {
                // translationX is read inside the graphicsLayer block, so the pager offset is
                // sampled at draw time on every frame. Together with the alpha, a page half a
                // width away is drawn half transparent, back over its resting position.
                this.alpha = alpha

                // 抵消 Pager 的横向位移，使各页叠在原位渐变
                translationX = size.width * state.calculateCurrentOffsetForPage(index)
            }
    ) {
        // The click handler looks up its entry from the pager's currentPage, not from this page's
        // own index, so it follows whichever entry is currently centred.
        BannerItemComposable(
            modifier = Modifier.fillMaxSize(),
            data = newsAd,
            pagerState = state,
            index = index,
            pageState = composableStatus,
            isActive = shouldPlay,
            currentUrl = inlineVideoRuntime.currentVideoUrl,
            videoState = inlineVideoRuntime.playerState,
            onClick = {
                val currentPageIndex = state.currentPage % list.size
                list[currentPageIndex]
            },
        )
    }
}

@OptIn(UnstableApi::class)
@Composable
private fun BannerPageItemNormal(
    modifier: Modifier,
    newsAd: News_ad,
    state: PagerState,
    index: Int,
    composableStatus: MutableState<ComposableStatus>,
    shouldPlay: Boolean,
    inlineVideoRuntime: BannerInlineVideoRuntime,
) {
    Box(modifier = modifier) {
        // Normal pages pass no click handler and no fade; only the shared video URL and player
        // state reach the item.
        BannerItemComposable(
            modifier = Modifier.fillMaxSize(),
            data = newsAd,
            pagerState = state,
            index = index,
            pageState = composableStatus,
            isActive = shouldPlay,
            currentUrl = inlineVideoRuntime.currentVideoUrl,
            videoState = inlineVideoRuntime.playerState,
        )
    }
}

@Composable
private fun MoreButton(
    text: String,
    modifier: Modifier,
) {
    // The button is a 31×15 dp tab with only its left corners rounded. A tap passes the text to
    // the router service as a URL, using the application instance as context.
    Row(
        modifier = modifier
            .padding(top = 10.dimenDp)
            .height(15.dimenDp)
            .width(31.dimenDp)
            .clip(
                RoundedCornerShape(
                    topStart = 1.dimenDp,
                    bottomStart = 1.dimenDp
                )
            )
            .background(parseColor("#33000000"))
            .clickable {
                SPIInstance.routerService.openUrl(
                    ComposeBaseApplication.instance,
                    text,
                )
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VocText(
            text = "更多",
            color = parseColor("#CCFFFFFF"),
            fontSize = 9.dimenSp,
        )

        VocAsyncImage(
            modifier = Modifier
                .padding(start = 1.dimenDp)
                .height(6.dimenDp)
                .width(4.dimenDp),
            data = R.mipmap.ic_banner_more,
        )
    }
}

@Composable
private fun AdLabel(
    modifier: Modifier,
) {
    // The outer 9 dp padding comes before clip and background, so it acts as a margin. The inner
    // padding then sizes the dark pill, and RoundedCornerShape(2) takes its radius as a percent of
    // the size.
    VocText(
        text = "广告",
        modifier = modifier
            .padding(9.dimenDp)
            .clip(RoundedCornerShape(2))
            .background(parseColor("#80000000"))
            .padding(horizontal = 8.dimenDp, vertical = 2.dimenDp),
        color = Color.White,
        fontSize = 11.dimenSp,
    )
}

@Composable
private fun BannerAutoScrollController(
    item: BannerViewModel,
    state: PagerState,
    currentNewsAd: News_ad,
    inlineVideoRuntime: BannerInlineVideoRuntime,
) {
    // Seconds come from getLbo_time(), with 4 used when appConfig is null, so the default interval
    // is 4000 ms.
    val interval = (AppConfigInstance.appConfig?.getLbo_time() ?: 4) * 1000L
    // A change to any key cancels the pending delay and starts the effect again. After each
    // animated page change, the new settledPage restarts the countdown, and this is what keeps the
    // carousel looping.
    LaunchedEffect(
        item.isListScrollInProgress().value,
        state.settledPage,
        item.composableStatus.value,
        currentNewsAd.miniUrl,
        inlineVideoRuntime.playbackState,
        inlineVideoRuntime.playInLowStateMode,
    ) {
        // The countdown only runs while the screen is ON_RESUMED; any other status leaves the
        // effect idle until the status key changes.
        if (item.composableStatus.value != ComposableStatus.ON_RESUMED) {
            return@LaunchedEffect
        }
        // When video autoplay is disabled, entries with a miniUrl are advanced by the timer like
        // any other entry.
        if (!Tools.isVideoAutoPlayDisabled()) {
            if (!currentNewsAd.miniUrl.isNullOrEmpty()) {
                // 当前条目带内嵌视频且未暂停时，由视频播放结束来翻页
                if (!inlineVideoRuntime.playInLowStateMode && inlineVideoRuntime.playbackState != PlaybackState.PAUSED) {
                    return@LaunchedEffect
                }
            }
        }
        // A scrolling list skips the countdown. The status is a key, so the timer starts again
        // from zero once scrolling stops.
        if (item.isListScrollInProgress().value == ListScrollStatus.SCROLLING) {
            return@LaunchedEffect
        }
        // The delay can be cancelled, so a key change during the wait means no scroll happens.
        delay(interval)
        // The target is currentPage + 1 over 500 ms with linear easing, which then changes
        // settledPage and re-keys this effect.
        state.animateScrollToPage(
            state.currentPage + 1,
            animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        )
    }

    // The autoplay setting is read during composition, so the effect below that advances on video
    // end exists only while autoplay is enabled.
    if (Tools.isVideoAutoPlayDisabled()) {
        return
    }

    // The pager advances only when the screen is resumed, the runtime has a video URL, and
    // playback has reached COMPLETED or ERROR. Any other playback state waits for the next key
    // change.
    LaunchedEffect(
        inlineVideoRuntime.playbackState,
        inlineVideoRuntime.videoUrl,
        item.composableStatus.value,
        state.settledPage,
    ) {
        if (item.composableStatus.value != ComposableStatus.ON_RESUMED) {
            return@LaunchedEffect
        }
        if (!inlineVideoRuntime.hasVideoUrl) {
            return@LaunchedEffect
        }
        if (
            inlineVideoRuntime.playbackState != PlaybackState.COMPLETED &&
            inlineVideoRuntime.playbackState != PlaybackState.ERROR
        ) {
            return@LaunchedEffect
        }
        // canScrollForward is false only on the last page, which this page count does not reach in
        // normal use.
        if (state.canScrollForward) {
            state.animateScrollToPage(
                state.currentPage + 1,
                animationSpec = tween(durationMillis = 500, easing = LinearEasing),
            )
        }
    }
}
