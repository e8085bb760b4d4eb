/*
 * Compose helpers for a vertical short-video feed: a pager state with a clamped start page, a
 * scaffold around VerticalPager, and effects keyed on the pager's current and settled pages. The
 * scaffold always installs the settled effect, which reports each settled page and signals when
 * the feed nears its last item. The pause effect keeps three remembered values describing one
 * pending page switch. It calls onPageChanged when a switch starts, and onPageSettled only if
 * playback had been active and the pager lands back on the page it left.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

import cn.com.elrotor.mobile.videoplayer.core.PlaybackState

@Composable
fun rememberVerticalShortVideoPagerState(
    pageCount: Int,
    initialPage: Int = 0,
): PagerState {
    // The start page is clamped into the item range, so 5 with 3 items becomes 2, and any value
    // with 0 items becomes 0.
    return rememberPagerState(
        initialPage = initialPage.coerceIn(0, maxOf(0, pageCount - 1)),
        pageCount = { pageCount },
    )
}

@Composable
fun <T> VerticalShortVideoPagerScaffold(
    items: List<T>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = items.size > 1,
    settleOffset: Int = 0,
    onPageSettled: ((Int) -> Unit)? = null,
    onNearEnd: (() -> Unit)? = null,
    beyondViewportPageCount: Int = 0,
    pageContent: @Composable (Int, T) -> Unit,
) {
    // Indices with no matching item return from the page lambda, so those pages render empty
    // instead of throwing.
    VerticalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = userScrollEnabled,
        beyondViewportPageCount = beyondViewportPageCount,
    ) { index ->
        pageContent(index, items.getOrNull(index) ?: return@VerticalPager)
    }

    VerticalShortVideoPagerSettledEffect(
        pagerState = pagerState,
        count = items.size,
        settleOffset = settleOffset,
        onPageSettled = onPageSettled,
        onNearEnd = onNearEnd,
    )
}

@Composable
fun VerticalShortVideoPageSwitchPauseEffect(
    pagerState: PagerState,
    playbackState: PlaybackState?,
    onPageChanged: (() -> Unit)?,
    onPageSettled: (() -> Unit)? = null,
) {
    val pendingSettledPage = remember { mutableStateOf<Int?>(null) }
    val pendingCurrentPage = remember { mutableStateOf<Int?>(null) }
    val wasPlaying = remember { mutableStateOf(false) }
    // These holders let effects keyed only on page numbers read the newest playback state and
    // callbacks without restarting.
    val latestPlaybackState = rememberUpdatedState(playbackState)
    val latestOnPageChanged = rememberUpdatedState(onPageChanged)
    val latestOnPageSettled = rememberUpdatedState(onPageSettled)

    // A page switch has started: remember where it came from and whether playback was active.
    LaunchedEffect(pagerState.currentPage) {
        val currentPage = pagerState.currentPage
        val settledPage = pagerState.settledPage
        // An unchanged settled page means the switch has been undone, so the effect resumes only
        // if the pending origin page matches.
        if (currentPage == settledPage) {
            val pending = pendingSettledPage.value
            if (pending != null && settledPage == pending) {
                val hadPlaying = wasPlaying.value
                pendingSettledPage.value = null
                pendingCurrentPage.value = null
                wasPlaying.value = false
                if (hadPlaying) {
                    latestOnPageSettled.value?.invoke()
                }
            }
            return@LaunchedEffect
        }

        // The same origin and destination pair was already recorded, so onPageChanged is not
        // called twice for one switch.
        if (pendingSettledPage.value == settledPage && pendingCurrentPage.value == currentPage) return@LaunchedEffect
        pendingSettledPage.value = settledPage
        pendingCurrentPage.value = currentPage
        // BUFFERING counts as playing, so a clip that is still loading resumes after a return too.
        wasPlaying.value = latestPlaybackState.value == PlaybackState.PLAYING ||
            latestPlaybackState.value == PlaybackState.BUFFERING
        latestOnPageChanged.value?.invoke()
    }

    // The pager settled: resume only when it returned to the original page that was playing.
    LaunchedEffect(pagerState.settledPage) {
        val target = pendingSettledPage.value ?: return@LaunchedEffect
        val fromPage = pendingCurrentPage.value ?: return@LaunchedEffect
        val settled = pagerState.settledPage
        // Example: pending origin 3 and destination 4. Settling on 5 keeps the pending state,
        // settling on 4 clears it silently, and settling on 3 may resume.
        if (settled != target && settled != fromPage) return@LaunchedEffect
        val hadPlaying = settled == target && wasPlaying.value
        pendingSettledPage.value = null
        pendingCurrentPage.value = null
        wasPlaying.value = false
        if (hadPlaying) {
            latestOnPageSettled.value?.invoke()
        }
    }
}

@Composable
fun VerticalShortVideoPagerSettledEffect(
    pagerState: PagerState,
    count: Int,
    settleOffset: Int = 0,
    onPageSettled: ((Int) -> Unit)? = null,
    onNearEnd: (() -> Unit)? = null,
) {
    // Runs again whenever the settled page or the item count changes, so appending items can fire
    // both callbacks again.
    LaunchedEffect(pagerState.settledPage, count) {
        if (count <= 0) return@LaunchedEffect
        val page = pagerState.settledPage.coerceIn(0, count - 1)
        onPageSettled?.invoke(page)
        // Example: 10 items with settleOffset 2 gives trigger 7, so pages 7 to 9 call onNearEnd.
        val triggerPage = (count - 1 - settleOffset).coerceAtLeast(0)
        if (onNearEnd != null && page >= triggerPage) {
            onNearEnd.invoke()
        }
    }
}

internal fun collectPageIds(
    endPage: Int,
    windowSize: Int = 2,
    idProvider: (Int) -> String?,
): String {
    if (endPage <= 0 || windowSize <= 0) return ""
    // Example: endPage 5 with window 2 reads pages 3 and 4. The set drops duplicate and blank ids
    // in first-seen order, and it yields an empty string when none remain.
    val startPage = maxOf(0, endPage - windowSize)
    return buildSet {
        for (page in startPage until endPage) {
            idProvider(page)?.takeIf { it.isNotBlank() }?.let(::add)
        }
    }.joinToString(",")
}
