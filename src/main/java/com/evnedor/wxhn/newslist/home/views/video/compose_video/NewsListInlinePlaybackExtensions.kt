/*
 * Turns a VideoViewModel into the URL and VideoSource that the inline list player consumes,
 * falling back across the item's live, video and plain URL fields.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoHistorySourceMetadata
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

internal fun VideoViewModel.resolvePlaybackUrl(): String {
    // The live URL is used only for live items. Otherwise the order is the video package URL, then
    // the plain url; when all are blank the result is "".
    return when {
        isLiveVideo() && livePackage.url.isNotBlank() -> livePackage.url
        videoPackage.video.url.isNotBlank() -> videoPackage.video.url
        url?.isNotBlank() == true -> url.orEmpty()
        else -> ""
    }
}

internal fun VideoViewModel.toVideoSource(): VideoSource? {
    val playUrl = resolvePlaybackUrl()
    // With no usable URL there is nothing to play, so callers get null instead of a source.
    if (playUrl.isBlank()) return null
    // A blank package cover falls back to pic.
    val coverUrl = videoPackage.cover.ifBlank { null } ?: pic
    return VideoSource(
        url = playUrl,
        coverUrl = coverUrl,
        title = title.toString(),
        isLive = isLiveVideo(),
        historyMetadata = VideoHistorySourceMetadata(
            newsId = videoPackage.newsId.ifBlank { news_id },
            videoId = videoPackage.vid.ifBlank { null },
            classId = videoPackage.classId.ifBlank { ClassID },
            durationSec = videoPackage.video.duration
        )
    )
}
