package cn.com.elrotor.mobile.videoplayer.unified.api

import androidx.compose.runtime.Immutable

/** 播放历史关联信息。 */
@Immutable
data class VideoHistorySourceMetadata(
    val newsId: String? = null,
    val videoId: String? = null,
    val classId: String? = null,
    val durationSec: Int? = null,
)
