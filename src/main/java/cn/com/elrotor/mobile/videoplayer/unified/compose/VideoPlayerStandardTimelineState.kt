/*
 * Read-only bundle of timeline values and slider callbacks, built by
 * rememberVideoPlayerStandardTimelineState.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

class VideoPlayerStandardTimelineState(
    val durationMs: Long,
    val positionMs: Long,
    val sliderValue: Float,
    val onSliderValueChange: (Float) -> Unit,
    val onSliderValueChangeFinished: () -> Unit,
)
