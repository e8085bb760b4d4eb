/*
 * Maps a nullable VideoViewModel to a player VideoSource, returning null for null input or when no
 * playback URL is found.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoHistorySourceMetadata
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

fun VideoViewModel?.toVideoSource(): VideoSource? {
    val model = this ?: return null
    // A live item with a non-blank live URL uses it; otherwise the video URL wins, then model.url,
    // each only if non-blank.
    val playbackUrl = when {
        model.isLiveVideo() && model.livePackage.url.isNotBlank() -> model.livePackage.url
        model.videoPackage.video.url.isNotBlank() -> model.videoPackage.video.url
        model.url.isNotBlank() -> model.url
        else -> ""
    }
    if (playbackUrl.isBlank()) {
        return null
    }
    // Cover and history fields fall back from videoPackage to the top-level model fields, and a
    // blank vid becomes null.
    return VideoSource(
        url = playbackUrl,
        coverUrl = model.videoPackage.cover.ifBlank { model.pic },
        title = model.title.toString(),
        isLive = model.isLiveVideo(),
        historyMetadata = VideoHistorySourceMetadata(
            newsId = model.videoPackage.newsId.ifBlank { model.news_id },
            videoId = model.videoPackage.vid.takeIf { it.isNotBlank() },
            classId = model.videoPackage.classId.ifBlank { model.ClassID },
            durationSec = model.videoPackage.video.duration,
        ),
    )
}
