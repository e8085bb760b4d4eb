/*
 * Compose side effects that watch one video item's playback state and either scroll a vertical
 * pager to the next page or retry playback. The completion and state-based effects both narrow
 * down to the generic triggered effect, which matches the state with a predicate. Each effect
 * remembers the key it last acted on and clears that marker when the key changes or the trigger
 * state ends, so one item is acted on once each time it enters the trigger state. Page scrolls run
 * in a composition-scoped coroutine and go through isValidPageIndex, so the last page never
 * scrolls forward.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 播放完成后自动推进到下一页。
 *
 * - advanceEnabled：表示推进规则是否启用；
 * - advanceBlocked：为 true 时不翻页，改为回调 onAdvanceBlocked。
 */
@Composable
internal fun VerticalShortVideoPlaybackCompletionAutoAdvanceEffect(
    pagerState: PagerState,
    pageCount: Int,
    key: String?,
    playbackState: PlaybackState,
    advanceBlocked: Boolean,
    advanceEnabled: Boolean = true,
    onAdvanceBlocked: (() -> Unit)? = null,
) {
    // notifyWhenBlocked is fixed to true here, so a completed item under a block calls
    // onAdvanceBlocked once instead of advancing.
    VerticalShortVideoPlaybackStateAutoAdvanceEffect(
        pagerState = pagerState,
        pageCount = pageCount,
        key = key,
        playbackState = playbackState,
        targetPlaybackState = PlaybackState.COMPLETED,
        advanceEnabled = advanceEnabled,
        advanceBlocked = advanceBlocked,
        notifyWhenBlocked = true,
        onAdvanceBlocked = onAdvanceBlocked,
    )
}

@Composable
internal fun VerticalShortVideoPlaybackStateAutoAdvanceEffect(
    pagerState: PagerState,
    pageCount: Int,
    key: String?,
    playbackState: PlaybackState,
    targetPlaybackState: PlaybackState,
    advanceEnabled: Boolean = true,
    advanceBlocked: Boolean = false,
    notifyWhenBlocked: Boolean = false,
    onAdvanceBlocked: (() -> Unit)? = null,
) {
    // The lambda is rebuilt only when targetPlaybackState changes.
    val predicate = remember(targetPlaybackState) {
        { state: PlaybackState ->
            state == targetPlaybackState
        }
    }
    VerticalShortVideoTriggeredAutoAdvanceEffect(
        pagerState = pagerState,
        pageCount = pageCount,
        key = key,
        state = playbackState,
        shouldAdvanceForState = predicate,
        advanceEnabled = advanceEnabled,
        advanceBlocked = advanceBlocked,
        notifyWhenBlocked = notifyWhenBlocked,
        onAdvanceBlocked = onAdvanceBlocked,
    )
}

@Composable
internal fun <T> VerticalShortVideoTriggeredAutoAdvanceEffect(
    pagerState: PagerState,
    pageCount: Int,
    key: String?,
    state: T,
    shouldAdvanceForState: (T) -> Boolean,
    advanceEnabled: Boolean = true,
    advanceBlocked: Boolean = false,
    notifyWhenBlocked: Boolean = false,
    onAdvanceBlocked: (() -> Unit)? = null,
) {
    // 同一个 key 只允许推进一次。
    val advancedKeyState = remember { mutableStateOf<String?>(null) }
    // The scroll is launched in this scope rather than in the LaunchedEffect itself, so the effect
    // restarting when currentPage changes mid-animation does not cancel the scroll.
    val scrollScope = rememberCoroutineScope()
    LaunchedEffect(key) {
        advancedKeyState.value = null
    }
    // Because currentPage and pageCount are keys, the check runs again after a scroll or when
    // pages are added.
    LaunchedEffect(key, state, advanceEnabled, advanceBlocked, pagerState.currentPage, pageCount) {
        val currentKey = key ?: return@LaunchedEffect
        if (!shouldAdvanceForState(state)) {
            // Leaving the trigger state re-arms the same key, so reaching the state again, for
            // example by replaying to completion, advances again.
            if (advancedKeyState.value == currentKey) {
                advancedKeyState.value = null
            }
            return@LaunchedEffect
        }
        if (advancedKeyState.value == currentKey || !advanceEnabled) return@LaunchedEffect
        if (advanceBlocked) {
            // The key is marked only when notifying; without notification, a later unblock still
            // advances.
            if (notifyWhenBlocked) {
                advancedKeyState.value = currentKey
                onAdvanceBlocked?.invoke()
            }
            return@LaunchedEffect
        }

        // The key is marked even when no scroll follows. With pageCount 5 and currentPage 4,
        // nothing scrolls, and the key stays marked until the state or the key changes.
        advancedKeyState.value = currentKey
        val currentIndex = pagerState.currentPage
        val nextIndex = currentIndex + 1
        if (isValidPageIndex(currentIndex, pageCount)) {
            scrollScope.launch { pagerState.animateScrollToPage(nextIndex) }
        }
    }
}

@Composable
internal fun VerticalShortVideoPlaybackErrorAutoRetryEffect(
    key: String?,
    playbackState: PlaybackState,
    maxRetries: Int = 3,
    retryEnabled: Boolean = true,
    retryBlocked: Boolean = false,
    onRetry: suspend () -> Unit,
    onExhausted: (suspend () -> Unit)? = null,
) {
    // The count is reset only when the key changes, not when the error clears.
    val retryCountState = remember { mutableStateOf(0) }
    val lastRetryKeyState = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(key) {
        // 当前条目变化后重置重试计数。
        retryCountState.value = 0
        lastRetryKeyState.value = null
    }

    // onRetry suspends inside this effect, so a change to any key while it runs cancels it.
    LaunchedEffect(key, playbackState, maxRetries, retryEnabled, retryBlocked) {
        val currentKey = key ?: return@LaunchedEffect
        if (playbackState != PlaybackState.ERROR) {
            // Clearing the marker lets the next ERROR for the same key count as a new failure.
            // With maxRetries 3, errors one to three call onRetry and the fourth calls
            // onExhausted; with maxRetries 0, the first error goes straight to onExhausted.
            if (lastRetryKeyState.value == currentKey) {
                lastRetryKeyState.value = null
            }
            return@LaunchedEffect
        }
        if (!retryEnabled || retryBlocked || lastRetryKeyState.value == currentKey) return@LaunchedEffect

        lastRetryKeyState.value = currentKey
        if (retryCountState.value < maxRetries) {
            retryCountState.value += 1
            onRetry()
        } else {
            onExhausted?.invoke()
        }
    }
}

@Composable
internal fun VerticalShortVideoPlaybackWaitingTimeoutAutoAdvanceEffect(
    pagerState: PagerState,
    pageCount: Int,
    key: String?,
    playbackState: PlaybackState,
    waitingStates: Set<PlaybackState>,
    timeoutMillis: Long,
    advanceEnabled: Boolean = true,
    advanceBlocked: Boolean = false,
) {
    val timeoutKeyState = remember { mutableStateOf<String?>(null) }
    val scrollScope = rememberCoroutineScope()
    // These holders are read after the delay, so the code compares against current values instead
    // of the ones captured when the effect launched.
    val latestKeyState = rememberUpdatedState(key)
    val latestPlaybackState = rememberUpdatedState(playbackState)
    val latestAdvanceEnabledState = rememberUpdatedState(advanceEnabled)
    val latestAdvanceBlockedState = rememberUpdatedState(advanceBlocked)
    val latestCurrentPageState = rememberUpdatedState(pagerState.currentPage)
    val latestPageCountState = rememberUpdatedState(pageCount)

    LaunchedEffect(key) {
        timeoutKeyState.value = null
    }

    LaunchedEffect(
        key,
        playbackState,
        advanceEnabled,
        advanceBlocked,
        pagerState.currentPage,
        pageCount,
        timeoutMillis,
    ) {
        val currentKey = key ?: return@LaunchedEffect
        if (playbackState !in waitingStates) {
            if (timeoutKeyState.value == currentKey) {
                timeoutKeyState.value = null
            }
            return@LaunchedEffect
        }
        if (timeoutKeyState.value == currentKey || !advanceEnabled || advanceBlocked) return@LaunchedEffect

        // A change to any listed key cancels this delay and restarts the timer from zero.
        // waitingStates is not a key.
        delay(timeoutMillis)

        // 等待超时后按最新状态再次确认，仍满足条件才推进到下一条。
        if (latestKeyState.value != currentKey ||
            latestPlaybackState.value !in waitingStates ||
            !latestAdvanceEnabledState.value ||
            latestAdvanceBlockedState.value
        ) {
            return@LaunchedEffect
        }

        // Marking before scrolling stops a restart triggered by the page change from timing out
        // the same key again.
        timeoutKeyState.value = currentKey
        val currentIndex = latestCurrentPageState.value
        val nextIndex = currentIndex + 1
        val canAdvance = isValidPageIndex(currentIndex, latestPageCountState.value)
        if (canAdvance) {
            scrollScope.launch { pagerState.animateScrollToPage(nextIndex) }
        }
    }
}

/**
 * True only when currentIndex is an existing page and a later page exists. With pageCount 3, index
 * 1 gives true, index 2 gives false, and a negative index or pageCount 0 gives false.
 */
internal fun isValidPageIndex(currentIndex: Int, pageCount: Int): Boolean {
    val nextIndex = currentIndex + 1
    return currentIndex >= 0 &&
        currentIndex < pageCount &&
        nextIndex in 0 until pageCount
}
