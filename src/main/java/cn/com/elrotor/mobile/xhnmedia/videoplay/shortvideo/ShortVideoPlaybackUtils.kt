/*
 * Provides helpers for the seek gesture, for time and speed labels, and for converting between
 * millisecond positions and a 0–1000 permille scale; the position and seek helpers clamp their
 * results into range rather than throw.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToLong

internal fun calculateSeekPosition(
    currentPosition: Long,
    dragDistance: Float,
    viewWidth: Float,
    duration: Long
): Long {
    val safeDuration = duration.coerceAtLeast(0L)
    if (safeDuration <= 0L) {
        return 0L
    }
    if (viewWidth <= 0f) {
        return currentPosition.coerceIn(0L, safeDuration)
    }
    // A drag across the full view width seeks one whole duration; for example, 250px of a 1000px
    // view on a 60000ms video adds 15000ms.
    val seekDelta = (dragDistance / viewWidth) * safeDuration
    return (currentPosition + seekDelta).roundToLong().coerceIn(0L, safeDuration)
}

internal fun formatDuration(durationMs: Long): String {
    // Partial seconds are truncated, so 3725999ms gives 1:02:05 and 59999ms gives 00:59.
    val totalSeconds = (durationMs / 1000).coerceAtLeast(0)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

internal fun formatSpeedLabel(speed: Float): String {
    val safeSpeed = speed.takeIf { it > 0f } ?: 1f
    // Whole speeds drop the decimal, so 2.0 gives "2x" while 1.5 gives "1.5x"; zero or negative
    // speeds show as 1x.
    return if (safeSpeed % 1f == 0f) {
        "${safeSpeed.toInt()}x"
    } else {
        "${safeSpeed}x"
    }
}

internal fun formatSpeedWithDecimal(speed: Float): String {
    val safeSpeed = speed.takeIf { it > 0f } ?: 1f
    return String.format(Locale.US, "%.1fx", safeSpeed)
}

internal fun nextSpeedOption(
    currentSpeed: Float,
    speedOptions: List<Float>,
    fallbackSpeed: Float = 1f
): Float {
    // Matches within 0.01 to absorb float error; the last option wraps to the first, and an
    // unmatched speed returns fallbackSpeed.
    val currentIndex = speedOptions.indexOfFirst { option ->
        abs(option - currentSpeed) < 0.01f
    }
    if (currentIndex < 0) {
        return fallbackSpeed
    }
    return speedOptions[(currentIndex + 1).mod(speedOptions.size)]
}

internal fun permilleToPosition(permille: Float, durationMs: Long): Long {
    if (durationMs <= 0) {
        return 0L
    }
    val ratio = permille.coerceIn(0f, 1000f) / 1000f
    return (ratio * durationMs).roundToLong().coerceIn(0L, durationMs)
}

internal fun positionToPermille(position: Long, duration: Long): Float {
    if (duration <= 0L) {
        return 0f
    }
    return (position.coerceIn(0L, duration) * 1000f / duration)
        .coerceIn(0f, 1000f)
}
