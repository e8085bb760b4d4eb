/*
 * Saves, restores and clears resume positions for on-demand videos, keyed by request URL in a
 * PlaybackProgressStore. A request counts only if it asks to resume from saved progress, is VOD,
 * and the profile is a background-playback one. Positions are written on progress ticks and on
 * paused, error or completed states. A save turns into a clear when the position is too early or
 * near the end. resumePosition reads a saved value back only if it is at least one second.
 */
package cn.com.elrotor.mobile.videoplayer.media3

import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.mobile.videoplayer.core.PlaybackRequest
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSnapshot
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSourceType
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.core.PlayerProfile
import cn.com.elrotor.mobile.videoplayer.util.cache.PlaybackProgressStore
import cn.com.elrotor.mobile.videoplayer.util.cache.PlaybackProgressStores

/**
 * Media3 播放进度处理器。
 * - 统一负责点播进度恢复、保存与完成态清理。
 * - 保持恢复语义集中，避免请求准备、进度同步和状态变化重复散落。
 */
@StabilityInferred(parameters = 1)
internal class Media3PlaybackProgressHandler(
    private val profile: PlayerProfile,
    private val progressStore: PlaybackProgressStore = PlaybackProgressStores.progressStore,
) {
    companion object {
        /**
         * 低于该播放位置时不恢复进度，保存时直接清空。
         */
        private const val MIN_PROGRESS_MS = 1_000L

        /**
         * 接近片尾的容差阈值，命中后视为播放完成并清空缓存。
         */
        private const val END_TOLERANCE_MS = 1_500L
    }

    /**
     * 判断请求是否启用持久化进度能力。
     */
    fun isTrackable(request: PlaybackRequest?): Boolean {
        if (request == null) return false
        if (!request.resumeFromSavedProgress) return false
        if (request.sourceType != PlaybackSourceType.VOD) return false
        // Only background-playback profiles persist progress, even when the request itself asks
        // for it.
        return profile.isBackgroundPlayback
    }

    /**
     * 清除该请求已保存的断点进度。
     */
    fun clearProgress(request: PlaybackRequest?) {
        if (request == null || !isTrackable(request)) return
        // Entries are keyed by URL, so requests that share a URL share one saved position,
        // whatever their cacheKey.
        progressStore.clearProgress(request.url)
    }

    /**
     * 根据当前播放位置写入断点进度。
     * - 负责处理异步播放位置默认值与当前快照兜底。
     */
    fun onProgressTick(
        request: PlaybackRequest?,
        snapshot: PlaybackSnapshot,
        pendingPlaybackPositionMs: Long,
        lastKnownDurationMs: Long,
    ) {
        if (request == null || !isTrackable(request)) return
        // Negative pending or known values mean not yet available, so the snapshot's own position
        // and duration are used instead.
        saveProgress(
            snapshot =
                snapshot.copy(
                    request = request,
                    positionMs = resolvePosition(pendingPlaybackPositionMs, snapshot.positionMs),
                    durationMs = resolvePosition(lastKnownDurationMs, snapshot.durationMs),
                ),
            isCompleted = false,
        )
    }

    /**
     * 在自然播完或接近片尾时主动清理缓存，防止误恢复到结尾。
     */
    fun saveProgress(
        snapshot: PlaybackSnapshot,
        isCompleted: Boolean = false,
    ) {
        val request = snapshot.request ?: return
        if (!isTrackable(request)) return

        // Negative values are clamped to 0, so an unknown duration counts as 0 and disables the
        // near-end check.
        val durationMs = snapshot.durationMs.coerceAtLeast(0L)
        val positionMs = snapshot.positionMs.coerceAtLeast(0L)
        if (shouldClearProgress(durationMs = durationMs, positionMs = positionMs, isCompleted = isCompleted)) {
            progressStore.clearProgress(request.url)
            return
        }
        // The store keeps the clamped position, never a negative one.
        progressStore.saveProgress(request.url, positionMs)
    }

    /**
     * 响应状态变化，只在暂停、错误、完成时写入断点。
     * - 播放、缓冲等中间态不在此处持久化。
     */
    fun onStateChanged(snapshot: PlaybackSnapshot) {
        when (snapshot.state) {
            // PAUSED and ERROR keep the position; COMPLETED always clears it, so a finished video
            // restarts from the beginning.
            PlaybackState.PAUSED,
            PlaybackState.ERROR -> {
                saveProgress(
                    snapshot = snapshot,
                    isCompleted = false,
                )
            }

            PlaybackState.COMPLETED -> {
                saveProgress(
                    snapshot = snapshot,
                    isCompleted = true,
                )
            }

            else -> Unit
        }
    }

    /**
     * 若传入值为负则回退到兜底值。
     */
    private fun resolvePosition(
        valueMs: Long,
        fallbackMs: Long,
    ): Long {
        if (valueMs < 0L) {
            return fallbackMs
        }
        return valueMs
    }

    /**
     * 解析当前请求的起播位置。
     * - 显式起播位置优先于本地进度。
     * - 若未显式传入起播位置，则仅在该请求允许持久化恢复时才回退到本地进度。
     */
    fun resumePosition(request: PlaybackRequest): Long {
        // An explicit start position wins even when a saved one exists.
        if (request.startPositionMs > 0L) {
            return request.startPositionMs
        }
        if (!isTrackable(request)) {
            return 0L
        }
        // A stored 800 ms, for example, is below MIN_PROGRESS_MS and gives 0.
        val savedPosition = progressStore.getProgress(request.url)?.takeIf { it >= MIN_PROGRESS_MS } ?: return 0L
        return savedPosition
    }

    /**
     * 判断当前播放位置是否应在保存时直接清空缓存。
     */
    private fun shouldClearProgress(
        durationMs: Long,
        positionMs: Long,
        isCompleted: Boolean,
    ): Boolean {
        // With a 60 000 ms duration the boundary is 58 500, so saving at 59 000 clears; a duration
        // of 1 000 gives a boundary of 0, so every save clears.
        val endBoundaryMs = (durationMs - END_TOLERANCE_MS).coerceAtLeast(0L)
        return isCompleted ||
            positionMs < MIN_PROGRESS_MS ||
            (durationMs > 0L && positionMs >= endBoundaryMs)
    }
}
