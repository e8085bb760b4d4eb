/*
 * Draws a compact timeline slider for short videos using a Material3 Slider whose value runs from
 * 0 to 1000. The thumb is a small shadowed white circle, and the track is a thin bar with no gap
 * around the thumb and no stop indicator. The caller supplies value in that range, receives raw
 * drag values through onValueChange, and gets onValueChangeFinished when a drag ends.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.dimen.scaledDecimalDp
import cn.com.elrotor.composebase.dimen.scaledDp

/**
 * 短视频底部进度条的轻量版：
 * - 细轨道；
 * - 滑动点为带阴影的无边框白色小圆点。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShortVideoTimelineSlider(
    value: Float,
    enabled: Boolean,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    // The slider's height is set larger than the thumb and the track, which leaves vertical room
    // for the thumb's shadow and for touch input.
    val sliderSize = 18.scaledDp
    val thumbSize = 11.scaledDp
    // The track height is fractional, so it uses the decimal scaling helper rather than scaledDp.
    val trackHeight = 2.5.scaledDecimalDp
    // Position is expressed in thousandths, so the caller must map progress into 0..1000. For
    // example, a value of 250 fills a quarter of the track. The thumb is shifted down by one
    // scaled dp. The disabled colors repeat the enabled ones, so disabling the slider blocks
    // dragging without changing how it looks.
    Slider(
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        valueRange = 0f..1000f,
        modifier = Modifier
            .fillMaxWidth()
            .height(sliderSize),
        onValueChangeFinished = onValueChangeFinished,
        thumb = {
            Box(
                modifier = Modifier
                    .offset(y = 1.scaledDp)
                    .size(thumbSize)
                    .shadow(elevation = 3.scaledDp, shape = CircleShape)
                    .clip(CircleShape)
                    .background(Color.White, CircleShape)
            )
        },
        track = { sliderState ->
            SliderDefaults.Track(
                sliderState = sliderState,
                modifier = Modifier.height(trackHeight),
                thumbTrackGapSize = 0.dp,
                drawStopIndicator = null,
                colors = SliderDefaults.colors(
                    activeTrackColor = Color(0xFFFF2F1F),
                    inactiveTrackColor = Color(0xFFD0D0D0),
                    disabledActiveTrackColor = Color(0xFFFF2F1F),
                    disabledInactiveTrackColor = Color(0xFFD0D0D0),
                )
            )
        }
    )
}
