/*
 * Turns a playback speed into a label, decides from PlaybackState whether the play hint shows and
 * which icon it uses, and draws a round, semi-opaque dark button around that icon. Callers pass
 * the same PlaybackState to the hint check and to the button.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.video.R
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState

internal fun formatSpeedLabel(speed: Float): String {
    // Speeds of zero or below fall back to 1f, so the label never reads 0x or a negative value.
    // For example, 2.0f gives "2x", 1.5f gives "1.5x" and 0f gives "1x".
    val normalizedSpeed = speed.takeIf { it > 0f } ?: 1f
    return if (normalizedSpeed % 1f == 0f) {
        "${normalizedSpeed.toInt()}x"
    } else {
        "${normalizedSpeed}x"
    }
}

/**
 * The formatter wins when it returns a non-null string. Otherwise a given label is used, and when
 * both are absent formatSpeedLabel builds the text.
 */
internal fun resolveSpeedLabel(
    speed: Float,
    label: String? = null,
    formatter: ((Float) -> String?)? = null,
): String = formatter?.invoke(speed) ?: label ?: formatSpeedLabel(speed)

/**
 * The hint stays hidden while playback runs or loads. After completion it shows only if
 * showOnCompleted is true.
 */
internal fun shouldShowPlayHint(
    playbackState: PlaybackState,
    showOnCompleted: Boolean = true,
): Boolean =
    when (playbackState) {
        PlaybackState.PLAYING,
        PlaybackState.BUFFERING,
        PlaybackState.PREPARING,
        -> false

        PlaybackState.COMPLETED -> showOnCompleted
        else -> true
    }

internal fun getPlayButtonIcon(playbackState: PlaybackState): Int =
    when (playbackState) {
        // Only the completed state gets the replay icon, and every other state shows the play
        // icon.
        PlaybackState.COMPLETED -> R.mipmap.ic_video_replay_button
        else -> R.mipmap.ic_video_play_button
    }

@Composable
internal fun BoxScope.VideoPlayerStandardCenterPreviewButton(
    playbackState: PlaybackState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The shape is clipped before the background is drawn, so the fill stays circular.
    Box(
        modifier =
            modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(Color(0xCC141416))
                .noRippleClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        VocAsyncImage(
            getPlayButtonIcon(playbackState),
            modifier = Modifier.size(18.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
