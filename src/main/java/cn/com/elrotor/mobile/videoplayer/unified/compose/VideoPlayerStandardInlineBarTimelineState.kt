/*
 * Holds the inline bar's playback position, slider value and slider change callbacks.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

private class VideoPlayerStandardInlineBarTimelineState(
    val positionMillis: Long,
    val sliderValue: Float,
    val onSliderValueChange: (Float) -> Unit,
    val onSliderValueChangeFinished: () -> Unit,
)
