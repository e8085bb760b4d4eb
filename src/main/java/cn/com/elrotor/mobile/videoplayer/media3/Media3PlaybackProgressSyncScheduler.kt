/*
 * Polls playback state on the main thread every 250 ms while playback is active and passes each
 * sampled state to a refresh callback. The owner supplies three functions: a released check, a
 * state provider and the refresh action. onStateChanged starts or stops the loop to match each new
 * state. The loop also ends by itself once the sampled state is inactive or the owner reports
 * released.
 */
package cn.com.elrotor.mobile.videoplayer.media3

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState

/**
 * Media3 进度同步调度器。
 * - 统一维护异步进度同步任务与 Handler 生命周期。
 * - 仅在准备、播放、暂停或缓冲等活动态才持续拉取快照。
 */
@StabilityInferred(parameters = 0)
internal class Media3PlaybackProgressSyncScheduler(
    private val isReleased: () -> Boolean,
    private val currentPlaybackStateProvider: () -> PlaybackState,
    private val refreshSnapshotFromSampledStateAction: (PlaybackState) -> Unit,
) {
    companion object {
        /**
         * 进度同步轮询间隔。
         */
        private const val SYNC_INTERVAL_MS = 250L
    }

    /**
     * Bound to the main looper, so each tick and its refresh callback run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val progressSyncTask =
        object : Runnable {
            override fun run() {
                if (isReleased()) return

                val state = currentPlaybackStateProvider()
                // An inactive state ends the chain without reposting, and only startSync or
                // onStateChanged can start it again.
                if (!isSyncableState(state)) return
                refreshSnapshotFromSampledStateAction(state)
                // Reposting after each refresh gives about four samples per second.
                handler.postDelayed(this, SYNC_INTERVAL_MS)
            }
        }

    /**
     * 启动当前状态对应的异步进度同步。
     */
    fun startSync() {
        if (isReleased()) return
        // Removing first keeps repeated startSync calls from running two polling chains at once.
        handler.removeCallbacks(progressSyncTask)
        if (isSyncableState(currentPlaybackStateProvider())) {
            // A plain post makes the first refresh run at once rather than after one interval.
            handler.post(progressSyncTask)
        }
    }

    /**
     * 停止异步进度同步任务。
     */
    fun stopSync() {
        handler.removeCallbacks(progressSyncTask)
    }

    /**
     * 根据状态变化收敛进度同步节奏。
     */
    fun onStateChanged(state: PlaybackState) {
        if (isSyncableState(state)) {
            startSync()
        } else {
            stopSync()
        }
    }

    /**
     * 仅当播放状态仍处于活动态时才允许持续刷新展示快照。
     */
    private fun isSyncableState(state: PlaybackState): Boolean {
        // COMPLETED, ERROR and any other state not listed here stop syncing, as does release in
        // any state.
        return !isReleased() && (
            state == PlaybackState.PREPARING ||
                state == PlaybackState.PREPARED ||
                state == PlaybackState.PLAYING ||
                state == PlaybackState.PAUSED ||
                state == PlaybackState.BUFFERING
            )
    }
}
