/*
 * Keeps one snapshot of the detail screen's playback (source, position, mute, speed and state) so
 * a floating window can resume where the inline player stopped. updateRuntime and clearRuntime
 * write the single slot. buildFloatPayload, which NewsDetailFloatWindowCoordinator calls, reads
 * the slot and turns it into a payload.
 */
package cn.com.elrotor.mobile.xhnnews.detail.video

import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.VideoFloatWindowPayload
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource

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
        // A null source, or one whose hasUrl is false, clears the snapshot instead of keeping the
        // previous one, so buildFloatPayload then returns null.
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
        // A player in ERROR or RELEASED state has nothing to resume, so no payload is built.
        if (runtime.playbackState == PlaybackState.ERROR || runtime.playbackState == PlaybackState.RELEASED) {
            return null
        }
        // The ids are copied out so routeAction can later reopen this news item through
        // openDetailVideo without holding the News_detail object.
        val newsId = newsDetail.ID
        val classId = newsDetail.ClassID
        return VideoFloatWindowPayload(
            url = runtime.source.url,
            coverUrl = runtime.source.coverUrl,
            title = runtime.source.title,
            isLive = runtime.source.isLive,
            historyNewsId = runtime.source.historyMetadata?.newsId,
            historyVideoId = runtime.source.historyMetadata?.videoId,
            historyClassId = runtime.source.historyMetadata?.classId,
            historyDurationSec = runtime.source.historyMetadata?.durationSec,
            startPositionMs = runtime.positionMs,
            muted = runtime.muted,
            speed = runtime.speed,
            isPortraitVideo = floatEnabled,
            routeAction = {
                openDetailVideo(newsId, classId)
            }
        )
    }

    fun setFloatEnabled(enabled: Boolean) {
        floatEnabled = enabled
    }

    /**
     * Stays false until setFloatEnabled is called, and is passed into the payload as
     * isPortraitVideo.
     */
    private var floatEnabled: Boolean = false

    private fun openDetailVideo(newsId: String, classId: String) {
        SPIInstance.newsService.startNewsDetailActivity(
            newsId, classId, "", "", 0, 0,
            NewsType.DETAIL_VIDEO, 0, "", "", false, false, "", "", ""
        )
    }
}
