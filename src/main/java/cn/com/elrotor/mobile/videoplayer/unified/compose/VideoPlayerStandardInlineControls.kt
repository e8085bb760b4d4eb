/*
 * Draws the bottom control row for an inline VOD player and routes its taps to
 * VideoPlayerController. Settings come from the bar config when it is enabled and from the plain
 * config otherwise. Nothing is drawn when neither is enabled. Position and duration pass through
 * the remembered timeline state, which feeds the slider and seeks through controller.seekTo. With
 * the bar config, tapping the speed label cycles through its speedOptions using nextInlineSpeed.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.composebase.dimen.sp
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState

/**
 * 列表内（非全屏）点播视频的底部控制栏：播放/暂停、进度、静音、倍速、全屏。
 * config 与 vodBarControlsConfig 都未启用时不显示；bar 配置启用时倍速在 speedOptions 里轮换。
 */
@Composable
fun VideoPlayerStandardInlineControls(
    scope: BoxScope,
    uiState: VideoPlayerUiState,
    controller: VideoPlayerController,
    config: VideoPlayerStandardVodInlineControlsConfig,
    vodBarControlsConfig: VideoPlayerStandardVodInlineBarControlsConfig,
) {
    // When the bar config is enabled it wins for every setting below, even if config is also
    // enabled.
    val barEnabled = vodBarControlsConfig.enabled
    if (!config.enabled && !barEnabled) return
    val allowMute = if (barEnabled) vodBarControlsConfig.allowMute else config.allowMute
    val allowSpeed = if (barEnabled) vodBarControlsConfig.allowSpeed else config.allowSpeed
    val showFullScreenButton = if (barEnabled) vodBarControlsConfig.showFullScreenButton else config.showFullScreenButton
    val speedLabel = if (barEnabled) {
        resolveSpeedLabel(uiState.speed, vodBarControlsConfig.speedText, vodBarControlsConfig.speedTextProvider)
    } else {
        resolveSpeedLabel(uiState.speed, config.speedText, config.speedTextProvider)
    }
    // With the bar config the speed tap is built here. Otherwise config.onSpeedClick is used as
    // is, and a null value hides the speed label.
    val onSpeed: (() -> Unit)? = if (barEnabled) {
        {
            val next = nextInlineSpeed(uiState.speed, vodBarControlsConfig.speedOptions)
            controller.setSpeed(next)
            vodBarControlsConfig.onSpeedSelected?.invoke(next)
        }
    } else {
        config.onSpeedClick
    }
    // resetKey ties the remembered timeline state to this controller instance.
    val timelineState = rememberVideoPlayerStandardTimelineState(
        positionMs = uiState.positionMs,
        durationMs = uiState.durationMs,
        resetKey = controller,
        onSeekTo = controller::seekTo,
    )
    with(scope) {
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only PLAYING shows the pause icon; buffering, paused and all other states show play.
            InlineIconButton(
                icon = if (uiState.playbackState == PlaybackState.PLAYING) R.mipmap.ic_action_pause else R.mipmap.ic_action_play,
                onClick = controller::togglePlayPause,
            )
            // Both time labels read the timeline state, so they agree with the slider.
            VocText(text = formatTime(timelineState.positionMs), color = Color.White, fontSize = 10.sp)
            Box(modifier = Modifier.weight(1f)) {
                // With zero duration no slider is drawn, but the weighted box still keeps the gap
                // between the two time labels.
                if (timelineState.durationMs > 0) {
                    VideoPlayerStandardTimelineSlider(
                        value = timelineState.sliderValue,
                        enabled = true,
                        onValueChange = timelineState.onSliderValueChange,
                        onValueChangeFinished = timelineState.onSliderValueChangeFinished,
                    )
                }
            }
            VocText(text = formatTime(timelineState.durationMs), color = Color.White, fontSize = 10.sp)
            if (allowMute) {
                InlineIconButton(
                    icon = if (uiState.isMuted) R.mipmap.ic_xs_mute else R.mipmap.ic_xs_mute_off,
                    onClick = controller::toggleMute,
                )
            }
            // The speed label needs both permission and a tap handler.
            if (allowSpeed && onSpeed != null) {
                VocText(
                    text = speedLabel,
                    color = Color.White,
                    fontSize = 11.sp,
                    modifier = Modifier.noRippleClickable(onSpeed),
                )
            }
            if (showFullScreenButton) {
                InlineIconButton(icon = R.mipmap.ic_xs_full_screen, onClick = controller::toggleFullScreen)
            }
        }
    }
}

@Composable
private fun InlineIconButton(icon: Int, onClick: () -> Unit) {
    // Icons are drawn at 20 dp and are clickable without a ripple.
    VocAsyncImage(
        icon,
        modifier = Modifier
            .size(20.dp)
            .noRippleClickable(onClick),
        contentScale = ContentScale.Fit,
    )
}

/**
 * 下一个倍速：当前倍速在列表中的下一项，到末尾回到第一项；不在列表中时取第一项。
 */
internal fun nextInlineSpeed(current: Float, options: List<Float>): Float {
    // An empty option list keeps the current speed. With options [1, 1.5, 2], 1.5 gives 2, 2 wraps
    // to 1, and 1.25 (not in the list) gives 1. indexOf compares floats exactly, so a speed that
    // differs only slightly counts as not in the list.
    if (options.isEmpty()) return current
    val index = options.indexOf(current)
    return if (index < 0) options.first() else options[(index + 1) % options.size]
}

/** 控制栏显示与否写入 visibleState（null 为隐藏） */
fun setControlsVisible(visibleState: MutableState<Boolean>, visible: Boolean?) {
    // Only true shows the controls; false and null both hide them.
    visibleState.value = visible == true
}
