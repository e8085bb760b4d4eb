/*
 * Holds one playable item: a required URL with optional cover, title, live flag and history
 * metadata.
 */
package cn.com.elrotor.mobile.videoplayer.unified.api

import androidx.compose.runtime.Immutable

/**
 * 播放源定义。
 */
@Immutable
data class VideoSource(
    val url: String,
    val coverUrl: String? = null,
    val title: String? = null,
    val isLive: Boolean = false,
    val historyMetadata: VideoHistorySourceMetadata? = null,
) {
    /**
     * False when url is empty or only whitespace, e.g. "  ".
     */
    val hasUrl: Boolean
        get() = url.isNotBlank()
}
