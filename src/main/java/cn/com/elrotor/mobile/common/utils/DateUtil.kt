package cn.com.elrotor.mobile.common.utils

/**
 * Date and duration formatting.
 */
object DateUtil {

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on: 75 gives "01:15",
     * 3725 gives "01:02:05".
     */
    @JvmStatic
    fun formatSeconds(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%02d:%02d", minutes, secs)
        }
    }
}
