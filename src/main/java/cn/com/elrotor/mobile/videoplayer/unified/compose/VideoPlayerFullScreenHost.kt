/*
 * Shows a video player full-screen by hosting Compose content in a dialog tied to the current view
 * and activity, and adjusts the activity's orientation and keep-screen-on flag while the host
 * stays in composition. The host keeps one dialog wrapper per view and activity pair. On every
 * recomposition it pushes a fresh dismiss callback and fresh content into that wrapper, shows the
 * wrapper when it enters composition, and dismisses and disposes it when it leaves. Inside the
 * dialog, layers stack in a black box: the video surface, a tap layer, the standard controls when
 * enabled, the poster, and the caller's overlay last. A dismiss request from the dialog toggles
 * full-screen on the latest controller rather than closing the dialog itself.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import android.content.Context
import android.content.ContextWrapper
import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.mobile.videoplayer.unified.core.DefaultVideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.internal.SessionBackedVideoPlayerState
import java.util.UUID

/**
 * 内置全屏渲染的宿主 [VideoPlayerFullScreenHost]。
 *
 * 通过 Dialog 承载全屏内容（视频画布 + 手势层 + 控制层 + 封面层 + 自定义覆盖层），
 * 并处理 Activity 的屏幕方向与屏幕常亮。
 */
@Composable
internal fun VideoPlayerFullScreenHost(
    state: VideoPlayerState,
    title: String? = null,
    fullScreenInteractionConfig: VideoPlayerFullScreenInteractionConfig = VideoPlayerFullScreenInteractionConfig(),
    overlayState: VideoPlayerOverlayState,
    standardVodFullScreenControlsConfig: VideoPlayerStandardVodFullScreenControlsConfig = VideoPlayerStandardVodFullScreenControlsConfig(),
    posterConfig: VideoPlayerPosterConfig = VideoPlayerPosterConfig(),
    scaleRatio: ContentScale = ContentScale.Fit,
    overlay: @Composable BoxScope.(VideoPlayerUiState, VideoPlayerController, VideoPlayerOverlayState) -> Unit,
) {
    // Reading the snapshot value here makes the host recompose when the UI state changes, so the
    // dialog content set below is rebuilt with the new snapshot.
    val uiState = state.uiState.value
    // The dialog's dismiss callback and content lambda read these holders, so they always see the
    // newest overlay and state even though the wrapper is not rebuilt.
    val latestOverlay = rememberUpdatedState(overlay)
    val latestState = rememberUpdatedState(state)
    val sessionState = state as? SessionBackedVideoPlayerState
    val context = LocalContext.current
    // If no Activity is found, the wrapper gets a null window and the activity effect changes
    // neither orientation nor flags.
    val activity = remember(context) { context.findActivity() }
    // Only a DefaultVideoPlayerState is asked for its orientation. Any other state, including one
    // that is not session-backed, falls back to true, which requests sensor landscape.
    val shouldSupportFullScreen = (sessionState as? DefaultVideoPlayerState)?.isLandscape() ?: true
    val view = LocalView.current
    val parentComposition = rememberCompositionContext()
    val layoutDirection = LocalLayoutDirection.current
    // Remembered without keys, so the id stays the same for the host's lifetime even when the
    // wrapper is recreated.
    val dialogId = remember { UUID.randomUUID() }
    // Keyed on view and activity. A change to either builds a new wrapper, and the effect keyed on
    // the wrapper then dismisses the old dialog before showing the new one.
    val dialogWrapper = remember(view, activity) {
        VideoPlayerFullScreenDialogWrapper(
            composeView = view,
            dialogId = dialogId,
            dialogWindow = activity?.window,
        )
    }
    // Called during composition rather than in an effect, so a changed layout direction reaches
    // the dialog on the next recomposition.
    dialogWrapper.updateDialogContent(
        onDismissRequest = { latestState.value.controller.toggleFullScreen() },
        layoutDirection = layoutDirection,
    )
    // Passing the parent composition context lets the dialog's separate composition inherit this
    // one's composition locals.
    dialogWrapper.setComposeContent(parentComposition) {
        VideoPlayerFullScreenContent(
            state = latestState.value,
            uiState = uiState,
            title = title,
            fullScreenInteractionConfig = fullScreenInteractionConfig,
            overlayState = overlayState,
            standardVodFullScreenControlsConfig = standardVodFullScreenControlsConfig,
            posterConfig = posterConfig,
            scaleRatio = scaleRatio,
            overlay = latestOverlay.value,
        )
    }
    // On leaving, the dialog is dismissed before its composition is disposed.
    DisposableEffect(dialogWrapper) {
        dialogWrapper.show()
        onDispose {
            dialogWrapper.dismiss()
            dialogWrapper.disposeComposition()
        }
    }
    VideoPlayerFullScreenActivityEffect(
        activity = activity,
        shouldSupportFullScreen = shouldSupportFullScreen,
        keepScreenOn = state.config.keepScreenOn,
    )
}

/**
 * 全屏 Dialog 中渲染的内容：视频画布、手势层、标准控制层、封面层以及自定义覆盖层。
 */
@Composable
private fun VideoPlayerFullScreenContent(
    state: VideoPlayerState,
    uiState: VideoPlayerUiState,
    title: String?,
    fullScreenInteractionConfig: VideoPlayerFullScreenInteractionConfig,
    overlayState: VideoPlayerOverlayState,
    standardVodFullScreenControlsConfig: VideoPlayerStandardVodFullScreenControlsConfig,
    posterConfig: VideoPlayerPosterConfig,
    scaleRatio: ContentScale,
    overlay: @Composable BoxScope.(VideoPlayerUiState, VideoPlayerController, VideoPlayerOverlayState) -> Unit,
) {
    // Children draw in declaration order, so each later layer is drawn over the earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        VideoSurface(
            state = state,
            modifier = Modifier.fillMaxSize(),
        )
        // Composed after the surface, so the controls, poster and overlay all draw above this
        // layer.
        VideoPlayerFullScreenTapLayer(
            uiState = uiState,
            fullScreenInteractionConfig = fullScreenInteractionConfig,
            overlayState = overlayState,
        )
        if (standardVodFullScreenControlsConfig.enabled) {
            VideoPlayerStandardVodFullScreenControls(
                uiState = uiState,
                controller = state.controller,
                overlayState = overlayState,
                showSpeed = standardVodFullScreenControlsConfig.allowSpeed,
                speedLabel = resolveSpeedLabel(
                    speed = uiState.speed,
                    label = standardVodFullScreenControlsConfig.speedText,
                    formatter = standardVodFullScreenControlsConfig.speedTextProvider,
                ),
                replayHint = standardVodFullScreenControlsConfig.showReplayButtonOnCompleted,
                onSpeedClick = standardVodFullScreenControlsConfig.onSpeedClick,
            )
        }
        VideoPosterLayer(
            state = state,
            modifier = Modifier.fillMaxSize(),
            config = posterConfig,
            scale = scaleRatio,
        )
        // The box scope is passed as the receiver, so the overlay can use Box-only modifiers such
        // as align.
        overlay.invoke(
            this,
            uiState,
            state.controller,
            overlayState,
        )
    }
}

/**
 * 全屏期间设置 Activity 的屏幕方向与常亮标记，离开时恢复。
 */
@Composable
private fun VideoPlayerFullScreenActivityEffect(
    activity: Activity?,
    shouldSupportFullScreen: Boolean,
    keepScreenOn: Boolean,
) {
    // When any key changes, the old onDispose runs first and restores the previous orientation and
    // flag, and then the new values are applied.
    DisposableEffect(activity, shouldSupportFullScreen, keepScreenOn) {
        // Captured before it is overwritten, so disposal can put back whatever orientation the
        // activity had before full-screen.
        val originalOrientation = activity?.requestedOrientation
        if (activity != null) {
            activity.requestedOrientation = if (shouldSupportFullScreen) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            if (keepScreenOn) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        // The keepScreenOn flag is cleared only when this same effect instance added it.
        onDispose {
            if (activity != null) {
                activity.requestedOrientation = originalOrientation
                    ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                if (keepScreenOn) {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
    }
}

/**
 * 全屏画布上的透明手势层，覆盖在视频画布之上。
 *
 * 点击的业务语义通过 [VideoPlayerFullScreenTapAction] 暴露出来。
 */
@Composable
private fun VideoPlayerFullScreenTapLayer(
    uiState: VideoPlayerUiState,
    fullScreenInteractionConfig: VideoPlayerFullScreenInteractionConfig,
    overlayState: VideoPlayerOverlayState,
) {
    // When not full-screen or no action is configured, no box is composed at all, so this layer
    // catches no taps.
    if (uiState.isFullScreen.not() || fullScreenInteractionConfig.tapAction == VideoPlayerFullScreenTapAction.None) {
        return
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable {
                when (fullScreenInteractionConfig.tapAction) {
                    /**
                     * 无点击动作，不做任何处理
                     */
                    VideoPlayerFullScreenTapAction.None -> {}

                    /**
                     * 点击切换全屏控制面板显示状态
                     */
                    VideoPlayerFullScreenTapAction.ToggleControls -> overlayState.toggleFullScreenControls()
                }
            },
    )
}

/**
 * Walks the baseContext chain and returns the first Activity. It returns null once it reaches a
 * context that is neither an Activity nor a wrapper.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
