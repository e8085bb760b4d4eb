/*
 * Runs a paged welcome carousel over a list of Welcome_ad items and ends it by setting
 * finishNotifyEvent to 1. WelcomeViewComposable drives a HorizontalPager, and its settled page
 * picks the one VideoSource that feeds a single player state shared by every page. Three effects
 * keyed on the settled page do the work: one starts playback, one logs the view and saves hasShow,
 * and one moves on when a video completes or fails. Image pages move on after a stored delay
 * instead. The helpers below decide per page whether the video surface or the poster image is
 * visible, and the shared posterReady flag reveals the skip button and the footer once the first
 * visual has loaded.
 */
package cn.com.elrotor.mobile.wxhn.ad.view

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.calculateCurrentOffsetForPage
import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.dimen.sp
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoSurface
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPlayerState
import coil.compose.AsyncImage
import com.j256.ormlite.dao.RuntimeExceptionDao
import com.evnedor.xsn.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

@androidx.annotation.OptIn(UnstableApi::class)
@Composable
fun WelcomeViewComposable(
    welcomeData: ArrayList<Welcome_ad>,
    finishNotifyEvent: MutableState<Int>,
    effect: WelcomePageEffect = WelcomePageEffect.CROSSFADE
) {
    // The page count is read from the list on demand. An empty list gives zero pages, and in that
    // case the pager is never composed.
    val pagerState = rememberPagerState(
        pageCount = {
            welcomeData.size
        }
    )
    val coroutineScope = rememberCoroutineScope()
    // This flag starts false and is set true by a loaded poster or a ready video. It switches the
    // background to white and makes the skip button and footer image opaque.
    val posterReady = remember { mutableStateOf(false) }

    // This is keyed on settledPage rather than currentPage, so the video source changes only after
    // a swipe has fully settled, not partway through one. It is null when the index is out of
    // range.
    val currentItem = welcomeData.getOrNull(pagerState.settledPage)
    // Image-only items give null here, because toVideoSource returns null for a blank URL, so the
    // effects below do nothing for those pages.
    val videoSource = remember(pagerState.settledPage, currentItem?.videoUrl, currentItem?.videoCover) {
        currentItem?.toVideoSource()
    }
    // Autoplay is off because the effect further down sets the mute state before calling play.
    // Loop is off so that playback reaches COMPLETED, which is what advances the pager.
    val config = remember {
        VideoPlayerConfig(
            autoPlay = false,
            loop = false,
            keepScreenOn = true,
        )
    }
    // There is one player state for all pages. Only the page whose URL matches the settled source
    // shows the surface.
    val videoState = rememberVideoPlayerState(videoSource, config)
    // Reading the value here recomposes this function on every player state change, which feeds
    // the playback-state effect at the bottom.
    val videoUiState = videoState.uiState.value

    // Moves to the next page, or finishes the welcome screen on the last one
    val scrollToNextOrFinish: () -> Unit = remember(pagerState) {
        {
            // The scope is created by rememberCoroutineScope, so the page animation is cancelled
            // only when this composable leaves the composition.
            coroutineScope.launch {
                // On the last page canScrollForward is false, so the welcome screen finishes. For
                // example, with 3 items, a call made on page 2 sets finishNotifyEvent to 1.
                if (pagerState.canScrollForward) {
                    // This moves one page beyond currentPage, for example from 0 to 1, over 500
                    // ms.
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1,
                        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
                    )
                } else {
                    finishNotifyEvent.value = 1
                }
            }
        }
    }

    // The `!!` throws if the application instance has not been set.
    ComposeBaseApplication.instance!!.getThemeBackgroundDrawable {
        // The background stays transparent until posterReady is set, so the theme background shows
        // behind the page while the first visual loads.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (posterReady.value) Color.White else Color.Transparent)
        ) {
            if (welcomeData.isNotEmpty()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // The crossfade effect keeps one neighbouring page composed so that it can
                        // fade in. The slide effect composes only the visible pages.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize(),
                            beyondViewportPageCount = if (effect == WelcomePageEffect.CROSSFADE) 1 else 0
                        ) { page ->
                            val pageData = welcomeData[page]
                            when (effect) {
                                WelcomePageEffect.CROSSFADE -> {
                                    val pageOffset = pagerState.calculateCurrentOffsetForPage(page)
                                    // The fraction is 1 at offset 0, 0.7 at offset ±0.3, and 0 at
                                    // any offset of magnitude 1 or more.
                                    val fraction = 1f - abs(pageOffset).coerceIn(0f, 1f)
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .graphicsLayer {
                                                alpha = fraction
                                                // Counter the pager's slide so pages fade in place
                                                translationX = size.width * pageOffset
                                            }
                                    ) {
                                        // Crossfaded pages sit on top of each other, so this
                                        // lambda makes a click use the item at currentPage rather
                                        // than whichever layer receives the touch.
                                        WelcomeItemComposable(
                                            pageData,
                                            pagerState,
                                            page,
                                            posterReady,
                                            finishNotifyEvent,
                                            videoSource?.url,
                                            videoState,
                                            { welcomeData[pagerState.currentPage] }
                                        )
                                    }
                                }

                                WelcomePageEffect.SLIDE -> {
                                    // No lambda is passed on this path, so a click uses this
                                    // page's own item.
                                    WelcomeItemComposable(
                                        pageData,
                                        pagerState,
                                        page,
                                        posterReady,
                                        finishNotifyEvent,
                                        videoSource?.url,
                                        videoState,
                                    )
                                }
                            }
                        }
                    }
                    // The footer always takes up its 80 dp. It is only invisible until posterReady
                    // is set.
                    AsyncImage(
                        model = R.mipmap.welcome01,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .alpha(if (posterReady.value) 1f else 0f),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 40.dp,
                        end = 20.dp
                    )
                    .width(50.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .alpha(
                        if (posterReady.value) 1f else 0f
                    )
                    .background(color = Color(0x50000000))
                    .clickable {
                        // Skipping finishes at once and logs a skip event, whatever page is
                        // showing.
                        finishNotifyEvent.value = 1
                        SPIInstance.monitorService.onEvent("welcome_skip")
                    }
            ) {
                VocText(
                    "跳过",
                    Modifier.align(Alignment.Center),
                    Color.White,
                    12.sp
                )
            }
        }
    }

    // This restarts whenever the settled page, the URL or the mute flag changes. A muted value of
    // 1 mutes the video, and any other value or a null item plays with sound.
    LaunchedEffect(pagerState.settledPage, videoSource?.url, currentItem?.muted) {
        if (videoSource == null) {
            return@LaunchedEffect
        }
        val controller = videoState.controller
        controller.setMuted(currentItem != null && currentItem.muted == 1)
        videoState.controller.play()
    }

    // This runs once per settled page. It logs the view with the item id and page index, marks the
    // item as shown and saves it before any timed advance.
    LaunchedEffect(pagerState.settledPage) {
        val item = welcomeData.getOrNull(pagerState.settledPage) ?: return@LaunchedEffect
        val monitorService = SPIInstance.monitorService
        val params = MonitorParams.create()
        params.put("welcome_id", item.adID)
        params.put("welcome_index", pagerState.settledPage)
        monitorService.onEvent("welcome_view", params)
        // 看过的广告本轮不再出（getUnshownAds 只取 hasShow 为 false 的）
        item.hasShow = true
        // The update writes the row for this item through an ORMLite RuntimeExceptionDao, which
        // reports SQL failures as unchecked exceptions.
        NewsDBHelper.getInstance(ComposeBaseApplication.instance)
            .getRuntimeDao<RuntimeExceptionDao<Welcome_ad, *>, Welcome_ad>(Welcome_ad::class.java).update(item)
        // Pages without a video advance after the configured display time
        if (item.videoJson.isNullOrEmpty()) {
            // Swiping away changes settledPage, which cancels this coroutine during the delay, so
            // a page the user has left never triggers an advance.
            delay(SharedPreferencesTools.getWelcomeShowTime())
            scrollToNextOrFinish()
        }
    }

    // Both COMPLETED and ERROR move to the next page, so a failed video does not stall the
    // carousel.
    LaunchedEffect(pagerState.settledPage, videoUiState.playbackState, videoSource?.url) {
        if (videoSource == null) {
            return@LaunchedEffect
        }
        when (videoUiState.playbackState) {
            PlaybackState.COMPLETED, PlaybackState.ERROR -> scrollToNextOrFinish()
            else -> {}
        }
    }
}

/**
 * Renders one pager page: a video page first asks welcomeItemVideoComposable whether its poster
 * should still show, while an image page always shows its image. The poster is drawn after the
 * surface, so it covers the surface until hidden. A click on a page with a URL opens that URL,
 * logs a detail event and finishes.
 */
@androidx.annotation.OptIn(UnstableApi::class)
@Composable
private fun WelcomeItemComposable(
    welcomeData: Welcome_ad,
    pagerState: PagerState,
    pageIndex: Int,
    posterReady: MutableState<Boolean>,
    finishNotifyEvent: MutableState<Int>,
    currentVideoUrl: String?,
    videoState: VideoPlayerState,
    getWelcomeData: (() -> Welcome_ad?)? = null
) {
    val context = LocalContext.current
    // A page counts as current only once the pager has settled on it.
    val isCurrentPage = pagerState.settledPage == pageIndex
    val hasVideo = !welcomeData.videoUrl.isNullOrEmpty()
    val showPoster = if (hasVideo) {
        welcomeItemVideoComposable(
            welcomeData,
            pageIndex,
            isCurrentPage,
            currentVideoUrl,
            videoState,
            { posterReady.value = true }
        )
    } else {
        true
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable {
                // In crossfade mode the getter replaces this page's item with the current page's
                // item.
                val clickedData = getWelcomeData?.invoke() ?: welcomeData
                // Items with no URL ignore clicks.
                if (!clickedData.url.isNullOrEmpty()) {
                    SPIInstance.routerService.openUrl(context, clickedData.url)
                    val monitorService = SPIInstance.monitorService
                    val params = MonitorParams.create()
                    params.put("url", clickedData.url)
                    monitorService.onEvent("welcome_detail", params)
                    finishNotifyEvent.value = 1
                }
            }
    ) {
        // For video pages this turns false once the poster has been hidden, leaving only the video
        // surface.
        if (showPoster) {
            Box(modifier = Modifier.fillMaxSize()) {
                // For video pages the cover is shown in place of the still image.
                AsyncImage(
                    model = if (hasVideo) welcomeData.videoCover else welcomeData.ImageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    onSuccess = {
                        if (pageIndex == 0 || isCurrentPage) {
                            // Neighbouring pages that load early do not set the flag. Only the
                            // first page or the settled page does.
                            posterReady.value = true
                        }
                    },
                    onError = {
                        if (pageIndex == 0) {
                            // A load failure on the first page ends the welcome screen. Failures
                            // on later pages are ignored here.
                            finishNotifyEvent.value = 1
                        }
                    },
                    contentScale = ContentScale.FillBounds
                )
                // The tag label appears only when the item has a non-empty tag.
                if (!welcomeData.tag.isNullOrEmpty()) {
                    VocText(
                        welcomeData.tag!!,
                        Modifier
                            .align(Alignment.BottomStart)
                            .padding(10.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(Color(0x80000000))
                            .padding(horizontal = 5.dp, vertical = 3.dp),
                        Color.White,
                        11.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/** Renders the video surface for the page and returns whether the poster should still be shown. */
@androidx.annotation.OptIn(UnstableApi::class)
@Composable
private fun welcomeItemVideoComposable(
    welcomeData: Welcome_ad,
    pageIndex: Int,
    isCurrentPage: Boolean,
    currentVideoUrl: String?,
    videoState: VideoPlayerState,
    onVideoReady: () -> Unit
): Boolean {
    // A page is active only when it is settled and the shared player holds this item's URL.
    // Neighbouring video pages therefore stay inactive and keep their poster.
    val isActiveVideo = isCurrentPage && currentVideoUrl == welcomeData.videoUrl
    val uiState = videoState.uiState.value
    val playbackState = uiState.playbackState
    val currentPosition = uiState.positionMs
    // The video counts as ready while it is playing or buffering, or once its position has moved
    // past 0 ms.
    val isVideoReady by remember(isActiveVideo, playbackState, currentPosition) {
        derivedStateOf {
            isActiveVideo && (uiState.playbackState == PlaybackState.PLAYING ||
                    uiState.playbackState == PlaybackState.BUFFERING ||
                    uiState.positionMs > 0L)
        }
    }
    // The key joins the page index and the media URLs, so the poster state resets when this page's
    // content changes. The poster is hidden 200 ms after the video becomes ready.
    val posterVisible = rememberWelcomePosterVisible(
        "${pageIndex}_${welcomeData.videoUrl}_${welcomeData.videoCover}_${welcomeData.ImageUrl}",
        isActiveVideo,
        isVideoReady,
        200L
    )
    if (isActiveVideo) {
        // The surface stays fully transparent until the video is ready, so the poster is what
        // shows.
        VideoSurface(
            videoState,
            Modifier
                .fillMaxSize()
                .alpha(if (isVideoReady) 1f else 0f),
            ContentScale.FillBounds,
            true
        )
    }
    // This reports readiness upward, where it sets posterReady for pages that start with a video.
    LaunchedEffect(isVideoReady) {
        if (isVideoReady) {
            onVideoReady()
        }
    }
    return posterVisible
}

/** Keeps the poster visible until the active video is ready, then hides it after [hideDelayMillis]. */
@Composable
private fun rememberWelcomePosterVisible(
    key: Any?,
    isActive: Boolean,
    isVideoReady: Boolean,
    hideDelayMillis: Long = 50L
): Boolean {
    // Both states are recreated, visible and not hidden, whenever the key changes.
    val posterVisible = remember(key) { mutableStateOf(true) }
    val posterHidden = remember(key) { mutableStateOf(false) }
    LaunchedEffect(key, isActive, isVideoReady, hideDelayMillis) {
        // An inactive page shows its poster and clears the latch, so returning to the page hides
        // the poster only after the video is ready again.
        if (!isActive) {
            posterVisible.value = true
            posterHidden.value = false
            return@LaunchedEffect
        }
        // Once hidden, the poster stays hidden even if isVideoReady later turns false, until the
        // page becomes inactive.
        if (posterHidden.value) {
            posterVisible.value = false
            return@LaunchedEffect
        }
        if (!isVideoReady) {
            posterVisible.value = true
            return@LaunchedEffect
        }
        // If any input changes during this delay, the effect is cancelled and the poster stays
        // visible.
        if (hideDelayMillis > 0L) {
            delay(hideDelayMillis)
        }
        posterVisible.value = false
        posterHidden.value = true
    }
    return posterVisible.value
}

/**
 * A null or blank video URL gives null, which the caller treats as a page with no video. Otherwise
 * the tag is used as the title and the cover URL is passed through.
 */
private fun Welcome_ad.toVideoSource(): VideoSource? {
    val videoUrl = videoUrl
    if (videoUrl.isNullOrBlank()) {
        return null
    }
    return VideoSource(
        url = videoUrl,
        coverUrl = videoCover,
        title = tag,
        isLive = true
    )
}
