/*
 * Carries a failure as a required code, with an optional message and cause.
 */
package cn.com.elrotor.mobile.videoplayer.core

data class PlaybackError(
    val code: String,
    val message: String? = null,
    val throwable: Throwable? = null
)
