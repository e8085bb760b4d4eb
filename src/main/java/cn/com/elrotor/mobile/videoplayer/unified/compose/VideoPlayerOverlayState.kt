/*
 * Tracks whether full-screen player controls are visible, and hides them automatically after a
 * delay during full-screen playback. rememberVideoPlayerOverlayState keeps visibility in a
 * MutableState and a reveal counter in a MutableIntState. It wraps both in the lambdas of
 * VideoPlayerOverlayState, and each show, or each toggle that shows, increments the counter. Both
 * values are keys of a LaunchedEffect, so each reveal restarts the timer. After the delay, the
 * timer rechecks the player's current ui state before hiding.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import kotlinx.coroutines.delay

/**
 * 管理 Compose 浮层相关的瞬时状态。
 */
/**
 * 读取控制栏显示状态。
 * @return 控制栏是否可见。
 */
private fun MutableState<Boolean>.isControlsVisible(): Boolean = value

/**
 * 显示控制栏。
 */
private fun MutableState<Boolean>.showControls() {
    value = true
}

/**
 * 隐藏控制栏。
 */
private fun MutableState<Boolean>.hideControls() {
    value = false
}

/**
 * 读取控制栏被显示的次数。
 * @return 显示次数。
 */
private fun MutableIntState.getRevealCount(): Int = intValue

/**
 * 设置控制栏被显示的次数。
 * @param revealCount 新的显示次数。
 */
private fun MutableIntState.setRevealCount(revealCount: Int) {
    intValue = revealCount
}

/**
 * 判断是否需要自动隐藏全屏控制栏。
 * @param uiState 当前界面状态。
 * @param controlsVisible 控制栏是否可见。
 * @param config 全屏交互配置。
 * @return 是否需要自动隐藏。
 */
private fun shouldAutoHideControls(
    uiState: VideoPlayerUiState,
    controlsVisible: Boolean,
    config: VideoPlayerFullScreenInteractionConfig,
): Boolean = uiState.isFullScreen &&
    controlsVisible &&
    config.autoHideControlsWhenPlaying &&
    config.autoHideControlsDelayMs > 0 &&
    uiState.playbackState == PlaybackState.PLAYING

/**
 * 维持播放器运行时 Overlay 交互状态。
 */
@Stable
class VideoPlayerOverlayState internal constructor(
    private val isControlsVisibleProvider: () -> Boolean,
    private val showControlsAction: () -> Unit,
    private val hideControlsAction: () -> Unit,
    private val toggleControlsAction: () -> Unit,
) {
    /**
     * 获取controls显示状态。
     * @return 操作结果。
     */
    fun isFullScreenControlsVisible(): Boolean = isControlsVisibleProvider()

    /**
     * 展示controls。
     */
    fun showFullScreenControls() {
        showControlsAction()
    }

    /**
     * 隐藏controls。
     */
    fun hideFullScreenControls() {
        hideControlsAction()
    }

    /**
     * 切换fullscreencontrols。
     */
    fun toggleFullScreenControls() {
        toggleControlsAction()
    }
}

/**
 * 记住与播放源及全屏状态绑定的浮层状态，并启动全屏控制栏的自动隐藏。
 * @param sourceKey 播放源标识。
 * @param uiState 当前界面状态。
 * @param state 播放器状态。
 * @param fullScreenInteractionConfig 全屏交互配置。
 * @return 浮层状态。
 */
@Composable
internal fun rememberVideoPlayerOverlayState(
    sourceKey: String,
    uiState: VideoPlayerUiState,
    state: VideoPlayerState,
    fullScreenInteractionConfig: VideoPlayerFullScreenInteractionConfig,
): VideoPlayerOverlayState {
    // Re-created for a new source, on entering or leaving full screen, or when the show-on-enter
    // flag changes. For example, entering full screen with the flag true starts visible, while
    // inline it always starts false.
    val controlsVisible = remember(sourceKey, uiState.isFullScreen, fullScreenInteractionConfig.showControlsOnEnterFullScreen) {
        mutableStateOf(
            uiState.isFullScreen && fullScreenInteractionConfig.showControlsOnEnterFullScreen,
        )
    }
    // Resets to 0 for each source or full-screen change. Toggling the show-on-enter flag keeps the
    // count.
    val controlsRevealCount = remember(sourceKey, uiState.isFullScreen) {
        mutableIntStateOf(0)
    }
    // Shares the keys of controlsVisible, so its lambdas always capture the live state objects
    // instead of a discarded one.
    val overlayState = remember(sourceKey, uiState.isFullScreen, fullScreenInteractionConfig.showControlsOnEnterFullScreen) {
        VideoPlayerOverlayState(
            isControlsVisibleProvider = controlsVisible::isControlsVisible,
            showControlsAction = {
                controlsVisible.showControls()
                controlsRevealCount.setRevealCount(controlsRevealCount.getRevealCount() + 1)
            },
            hideControlsAction = controlsVisible::hideControls,
            toggleControlsAction = {
                if (controlsVisible.isControlsVisible()) {
                    controlsVisible.hideControls()
                } else {
                    controlsVisible.showControls()
                    // Only the hidden-to-shown branch counts as a reveal. Hiding changes just the
                    // visibility key, which restarts the effect, and the effect then returns
                    // early.
                    controlsRevealCount.setRevealCount(controlsRevealCount.getRevealCount() + 1)
                }
            },
        )
    }
    // Reading both values here subscribes this composable to them, so any show or hide recomposes
    // it and passes new keys.
    VideoPlayerFullScreenControlsAutoHideEffect(
        uiState = uiState,
        playerState = state,
        overlayState = overlayState,
        controlsVisible = controlsVisible.isControlsVisible(),
        controlsRevealCount = controlsRevealCount.getRevealCount(),
        config = fullScreenInteractionConfig,
    )
    return overlayState
}

/**
 * 全屏播放中控制栏可见时，延迟后自动隐藏控制栏。
 * @param uiState 当前界面状态。
 * @param playerState 播放器状态。
 * @param overlayState 浮层状态。
 * @param controlsVisible 控制栏是否可见。
 * @param controlsRevealCount 控制栏被显示的次数，每次显示都会重新计时。
 * @param config 全屏交互配置。
 */
@Composable
private fun VideoPlayerFullScreenControlsAutoHideEffect(
    uiState: VideoPlayerUiState,
    playerState: VideoPlayerState,
    overlayState: VideoPlayerOverlayState,
    controlsVisible: Boolean,
    controlsRevealCount: Int,
    config: VideoPlayerFullScreenInteractionConfig,
) {
    // Any key change cancels the pending delay. For example, with a 3000 ms delay, calling show
    // while the controls are already visible 2 s into the wait increments the count and restarts a
    // full 3000 ms wait.
    LaunchedEffect(
        uiState.isFullScreen,
        controlsVisible,
        controlsRevealCount,
        uiState.playbackState,
        config.autoHideControlsDelayMs,
        config.autoHideControlsWhenPlaying,
    ) {
        // Returns at once unless the player is full screen, the controls are visible, auto-hide is
        // on, the delay is above zero, and playback is playing.
        if (!shouldAutoHideControls(uiState, controlsVisible, config)) {
            return@LaunchedEffect
        }
        delay(config.autoHideControlsDelayMs)
        // Checks the player's current state after the wait, so controls are hidden only if it is
        // still full screen and playing.
        val currentState = playerState.uiState.value
        if (
            currentState.isFullScreen &&
            currentState.playbackState == PlaybackState.PLAYING &&
            overlayState.isFullScreenControlsVisible()
        ) {
            overlayState.hideFullScreenControls()
        }
    }
}
