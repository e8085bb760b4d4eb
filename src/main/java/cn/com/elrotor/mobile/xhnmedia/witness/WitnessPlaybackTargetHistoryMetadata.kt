/*
 * Optional news and column ids that decide whether playback can earn points.
 */
package cn.com.elrotor.mobile.xhnmedia.witness

data class WitnessPlaybackTargetHistoryMetadata(
    val newsId: String? = null,
    val classId: String? = null,
)
