package cn.com.elrotor.mobile.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    /**
     * A time in seconds relative to now: "刚刚" within a minute, "N分钟前" within an hour,
     * "N小时前" within a day, otherwise the date "yyyy-MM-dd".
     */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val diff = System.currentTimeMillis() / 1000 - seconds
        return when {
            diff < 60 -> "刚刚"
            diff < 3600 -> "${diff / 60}分钟前"
            diff < 86400 -> "${diff / 3600}小时前"
            else -> format(seconds, "yyyy-MM-dd")
        }
    }

    @JvmStatic
    fun formatTime(seconds: Int): String = formatTime(seconds.toLong())

    @JvmStatic
    fun formatFriendlyTime(seconds: Long): String = formatTime(seconds)

    /** A time in seconds as "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatDateTime(seconds: Long): String = format(seconds, "yyyy-MM-dd HH:mm")

    /** A list item's publish time (seconds) as shown under its title: relative (formatTime). */
    @JvmStatic
    fun formatDisplayTime(seconds: Long): String = formatTime(seconds)

    @JvmStatic
    fun formatForTimeLineView(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date)

    private fun format(seconds: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(seconds * 1000))
}
