package cn.com.elrotor.mobile.xhnnews.detail.video

import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.VideoFloatWindowPayload
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource

/**
 * Keeps only the latest playback snapshot, one per process. It is read when building a float
 * payload.
 */
internal object NewsDetailPlaybackRuntimeRegistry {
    private data class PlaybackRuntime(
        val source: VideoSource,
        val positionMs: Long,
        val muted: Boolean,
        val speed: Float,
        val playbackState: PlaybackState
    )

    private var currentRuntime: PlaybackRuntime? = null

    fun updateRuntime(
        source: VideoSource?,
        positionMs: Long,
        muted: Boolean,
        speed: Float,
        playbackState: PlaybackState
    ) {
        // A null source or one without a URL clears the snapshot, so no stale one survives.
        currentRuntime = source?.takeIf { it.hasUrl }?.let {
            PlaybackRuntime(
                source = it,
                positionMs = positionMs,
                muted = muted,
                speed = speed,
                playbackState = playbackState
            )
        }
    }

    fun clearRuntime() {
        currentRuntime = null
    }

    fun buildFloatPayload(newsDetail: News_detail?): VideoFloatWindowPayload? {
        newsDetail ?: return null
        val runtime = currentRuntime ?: return null
        // Playback in ERROR or RELEASED cannot be handed to a float window.
        if (runtime.playbackState == PlaybackState.ERROR || runtime.playbackState == PlaybackState.RELEASED) {
            return null
        }
        // routeAction reopens by these detail IDs. The payload's newsId, videoId and classId come
        // from the source's history metadata and are null without it.
        val newsId = newsDetail.ID
        val classId = newsDetail.ClassID
        return VideoFloatWindowPayload(
            videoUrl = runtime.source.url,
            videoCover = runtime.source.coverUrl,
            videoTitle = runtime.source.title,
            videoPrice = runtime.source.live,
            newsId = runtime.source.historyMetadata?.newsId,
            videoId = runtime.source.historyMetadata?.videoId,
            classId = runtime.source.historyMetadata?.classId,
            durationSec = runtime.source.historyMetadata?.durationSec,
            positionMs = runtime.positionMs,
            muted = runtime.muted,
            speed = runtime.speed,
            repeatPlayback = floatEnabled,
            routeAction = {
                openDetailVideo(newsId, classId)
            }
        )
    }

    fun setFloatEnabled(enabled: Boolean) {
        floatEnabled = enabled
    }

    private var floatEnabled: Boolean = false

    private fun openDetailVideo(newsId: String, classId: String) {
        SPIInstance.newsService.startNewsDetailActivity(
            newsId = newsId,
            classId = classId,
            type = NewsType.DETAIL_VIDEO
        )
    }
}
