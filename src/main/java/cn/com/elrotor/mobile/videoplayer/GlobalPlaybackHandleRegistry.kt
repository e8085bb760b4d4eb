/*
 * Keeps a process-wide registry of live video players as sets of callbacks keyed by a token.
 * Players register and get a token back, and later unregister with it. The bulk operations copy
 * the map under the object's lock, then call the callbacks on that copy outside the lock.
 */
package cn.com.elrotor.mobile.videoplayer

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong

object GlobalPlaybackHandleRegistry {

    data class PlaybackHandle(
        val token: Long,
        val isPlaying: () -> Boolean,
        val isFullScreen: () -> Boolean,
        val pause: () -> Unit,
        val release: () -> Unit,
        val exitFullScreen: () -> Unit
    )

    /**
     * Tokens start at 1 and rise by one with each register. The counter is atomic, so concurrent
     * registers get distinct tokens even though the counter is read outside the lock.
     */
    private val tokenCounter = AtomicLong(1)
    /**
     * Insertion order follows registration order, which exitFullScreenIfActive relies on to try
     * the newest player first.
     */
    private val handles = LinkedHashMap<Long, PlaybackHandle>()

    @JvmStatic
    fun register(
        isPlaying: () -> Boolean,
        isFullScreen: () -> Boolean,
        pause: () -> Unit,
        release: () -> Unit,
        exitFullScreen: () -> Unit
    ): Long {
        val token = tokenCounter.getAndIncrement()
        synchronized(this) {
            handles[token] = PlaybackHandle(
                token = token,
                isPlaying = isPlaying,
                isFullScreen = isFullScreen,
                pause = pause,
                release = release,
                exitFullScreen = exitFullScreen
            )
        }
        return token
    }

    @JvmStatic
    fun unregister(token: Long) {
        synchronized(this) {
            // An unknown token or one already removed is a no-op.
            handles.remove(token)
        }
    }

    fun snapshotHandles(): List<PlaybackHandle> {
        return synchronized(this) {
            // A callback that registers or unregisters while a bulk operation runs does not change
            // the list being iterated.
            handles.values.toList()
        }
    }

    @JvmStatic
    fun exitFullScreenIfActive(): Boolean {
        // 从最近注册的播放器开始查找
        val handle = snapshotHandles().reversed().firstOrNull { it.isFullScreen() }
        if (handle != null) {
            handle.exitFullScreen()
            return true
        }
        return false
    }

    @JvmStatic
    fun pauseAll() {
        snapshotHandles().forEach { it.pause() }
    }

    @JvmStatic
    fun releaseAll() {
        snapshotHandles().forEach { it.release() }
    }

    fun hasFullScreenHandle(): Boolean {
        return snapshotHandles().any { it.isFullScreen() }
    }

    @JvmStatic
    fun releaseAllIfNotFullScreen(): Boolean {
        // The full-screen check and the release loop each take their own snapshot.
        if (hasFullScreenHandle()) {
            return false
        }
        snapshotHandles().forEach { it.release() }
        return true
    }
}
