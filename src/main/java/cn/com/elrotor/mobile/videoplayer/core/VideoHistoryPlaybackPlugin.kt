/*
 * Reports how long each history-tagged video was actually played. Each request is turned into a
 * record keyed by ids from its extras. Playing time is built up from stretches spent in PLAYING,
 * timed with the elapsedRealtime clock. The plugin sends a video_view monitor event and a service
 * report when one of these happens: a terminal state arrives, the session is removed, or the
 * request changes to another video. All callbacks share currentRecord and the three timing fields,
 * and every report is followed by a reset.
 */
package cn.com.elrotor.mobile.videoplayer.core

import android.os.SystemClock

import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.video.IVideoService

internal class VideoHistoryPlaybackPlugin : PlaybackPlugin {
    override val key: String = historyKey

    /**
     * The service is called with a safe call, so if loading yields null only the server report is
     * skipped; the monitor event is still sent.
     */
    private val videoService = VocServiceLoader.load(IVideoService::class.java)
    private var currentRecord: VideoHistoryRecord? = null
    /**
     * Start of the current PLAYING stretch; 0 means no stretch is being timed.
     */
    private var playStartMs: Long = 0L
    private var accumulatedMs: Long = 0L
    /**
     * True once PLAYING was entered since the last reset; a record that never played is dropped
     * without a report.
     */
    private var playing: Boolean = false

    override fun onPlaybackRequested(
        request: PlaybackRequest,
        oldSnapshot: PlaybackSnapshot?,
    ) {
        updateRecord(request)
    }

    override fun onSessionStarted(session: PlaybackSession) {
        updateRecord(session.snapshot.request)
        accumulatePlayTime()
    }

    override fun onSessionRemoved(sessionId: String) {
        reportAndReset()
    }

    override fun onStateChanged(
        oldState: PlaybackState,
        newState: PlaybackState,
        snapshot: PlaybackSnapshot,
    ) {
        // The record is updated before timing, so a switched request reports the old video first
        // and then resets the timers for the new one.
        updateRecord(snapshot.request)
        if (oldState == PlaybackState.PLAYING && newState != PlaybackState.PLAYING) {
            accumulatePlayTime()
        }
        if (oldState != PlaybackState.PLAYING && newState == PlaybackState.PLAYING) {
            playStartMs = SystemClock.elapsedRealtime()
            playing = true
        }
        // Only COMPLETED, ERROR and IDLE close the record here; RELEASED and the other states
        // leave it open.
        when (newState) {
            PlaybackState.COMPLETED,
            PlaybackState.ERROR,
            PlaybackState.IDLE,
            -> reportAndReset()

            PlaybackState.BUFFERING,
            PlaybackState.PAUSED,
            PlaybackState.PLAYING,
            PlaybackState.PREPARED,
            PlaybackState.PREPARING,
            PlaybackState.RELEASED,
            -> Unit
        }
    }

    private fun accumulatePlayTime() {
        // Example: a stretch started at 10_000 and ending at 13_500 adds 3_500 ms, then stops
        // timing so the same stretch is never added twice.
        if (playStartMs <= 0L) return
        accumulatedMs += (SystemClock.elapsedRealtime() - playStartMs).coerceAtLeast(0)
        playStartMs = 0L
    }

    private fun reportAndReset() {
        val record = currentRecord ?: run {
            resetTimers()
            return
        }
        accumulatePlayTime()
        if (!playing) {
            resetTimers()
            currentRecord = null
            return
        }
        // Integer division truncates, so 59_900 ms counts as 59 seconds.
        val playSeconds = (accumulatedMs / 1000L).coerceAtLeast(0L)
        // A missing duration parses to 0, so any played record is reported as finished, since 0 >=
        // 0.
        val finish = playSeconds >= record.durationSec
        val finishState = if (finish) "1" else "0"

        SPIInstance.monitorService().onEvent(
            "video_view",
            MonitorParams.create().apply {
                put("class_id", record.classId)
                put("news_id", record.tid)
                put("video_id", record.vid)
                put("is_finish", finishState)
                put("play_seconds", playSeconds)
            },
        )
        videoService?.reportVideoPlay(
            record.tid,
            record.vid,
            record.classId,
            finishState,
            playSeconds.toString(),
            record.durationSec.toString(),
        )
        resetTimers()
        currentRecord = null
    }

    private fun resetTimers() {
        playStartMs = 0L
        accumulatedMs = 0L
        playing = false
    }

    /**
     * Matching ids keep the running totals. Otherwise the previous record, if any, is reported,
     * and the new record, or null, takes its place.
     */
    private fun updateRecord(request: PlaybackRequest?) {
        val next = request?.let { VideoHistoryRecord.fromRequest(it) }
        val current = currentRecord
        if (current != null && current.matches(next)) return
        if (current == null) {
            resetTimers()
        } else {
            reportAndReset()
        }
        currentRecord = next
    }

    data class VideoHistoryRecord(
        val tid: String,
        val vid: String?,
        val classId: String?,
        val durationSec: Int,
    ) {
        // Same video when ids match; the duration is not compared.
        fun matches(other: VideoHistoryRecord?): Boolean {
            return other != null &&
                tid == other.tid &&
                vid == other.vid &&
                classId == other.classId
        }

        companion object {
            /**
             * The news id is required; if it is missing or empty, the request is not tracked. A
             * non-numeric or negative duration becomes 0.
             */
            fun fromRequest(request: PlaybackRequest): VideoHistoryRecord? {
                val tid = request.extras["media_compose_history_news_id"]
                    ?.takeIf { it.isNotEmpty() }
                    ?: return null
                return VideoHistoryRecord(
                    tid = tid,
                    vid = request.extras["media_compose_history_video_id"]?.takeIf { it.isNotEmpty() },
                    classId = request.extras["media_compose_history_class_id"]?.takeIf { it.isNotEmpty() },
                    durationSec = request.extras["media_compose_history_duration_sec"]
                        ?.toIntOrNull()
                        ?.coerceAtLeast(0)
                        ?: 0,
                )
            }
        }
    }

    private companion object {
        private const val historyKey = "video_history"
    }
}
