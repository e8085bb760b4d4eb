/*
 * Stores each video's last playback position in SharedPreferences as a long under a key made of a
 * prefix plus the SHA-256 hex of the video id. A comma-joined index of written keys lets clearAll
 * reset them all. Reads fall back to an older key built from String.hashCode; a value found there
 * is moved to the hashed key, and the index is updated. A stored 0 means no progress, so clearing
 * writes 0 instead of removing the entry. Null or blank ids are ignored, and getProgress returns 0
 * for them.
 */
package cn.com.elrotor.mobile.videoplayer.util.cache

import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

import java.security.MessageDigest

import kotlin.text.Charsets

/**
 * 基于 SharedPreferences 的播放进度实现。
 *
 * 这份持久化只用于恢复上次播放的位置，不能和 Media3 SimpleCache 混在一起：
 * 1. Media3 SimpleCache 保存的是网络资源分片缓存；
 * 2. 这里保存的是每个视频的播放位置元数据；
 * 3. 一个偏“媒体资源”，一个偏“业务状态”，职责不同；
 */
internal class SharedPrefsPlaybackProgressStore : PlaybackProgressStore {
    companion object {
        private const val PROGRESS_KEY_PREFIX = "video_playback_progress_"
        private const val INDEX_KEY = "video_playback_progress_index"
        private const val SEPARATOR = ","
        /**
         * The companion lock is shared by every instance, so each read-modify-write of the index
         * is serialized within the process.
         */
        private val lock = Any()

        private val INSTANCE = SharedPrefsPlaybackProgressStore()

        val instance: SharedPrefsPlaybackProgressStore
            get() = INSTANCE

    }

    private fun sha256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = digest.digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two lowercase hex digits, so the 32-byte digest yields a 64-character
        // key suffix.
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun getLegacyKey(videoId: String): String = "$PROGRESS_KEY_PREFIX${videoId.hashCode()}"

    private fun getHashedKey(videoId: String): String = "$PROGRESS_KEY_PREFIX${sha256(videoId)}"

    override fun getProgress(videoId: String?): Long {
        val normalizedVideoId = videoId.nullIfBlank() ?: return 0L
        // 读取播放进度
        return synchronized(lock) {
            val hashedKey = getHashedKey(normalizedVideoId)
            var progress = SharedPreferencesTools.getLong(hashedKey, 0L)
            // Example: the hashed key holds 0 and the legacy key holds 42000. The value 42000 is
            // copied to the hashed key, the legacy key is zeroed, the index swaps the keys, and
            // 42000 is returned.
            if (progress <= 0L) {
                val legacyKey = getLegacyKey(normalizedVideoId)
                progress = SharedPreferencesTools.getLong(legacyKey, 0L)
                if (progress > 0L) {
                    SharedPreferencesTools.putLong(hashedKey, progress)
                    SharedPreferencesTools.putLong(legacyKey, 0L)
                    val indexedKeys = getIndexedKeys()
                    indexedKeys.add(hashedKey)
                    indexedKeys.remove(legacyKey)
                    // updateIndex re-reads the index, but clear followed by addAll leaves exactly
                    // indexedKeys, which is then written back.
                    updateIndex { it.clear(); it.addAll(indexedKeys) }
                }
            }
            progress
        }
    }

    override fun saveProgress(videoId: String?, positionMs: Long) {
        val normalizedVideoId = videoId.nullIfBlank() ?: return
        // A position of 0 or below, such as -1, clears the entry instead of storing it.
        if (positionMs <= 0L) {
            clearProgress(normalizedVideoId)
            return
        }

        // 保存播放进度
        synchronized(lock) {
            val normalizedPositionMs = positionMs
            val hashedKey = getHashedKey(normalizedVideoId)
            val legacyKey = getLegacyKey(normalizedVideoId)
            SharedPreferencesTools.putLong(hashedKey, normalizedPositionMs)
            // Zeroing the legacy key leaves the hashed key as the only place holding a position
            // for this video.
            SharedPreferencesTools.putLong(legacyKey, 0L)

            val indexedKeys = getIndexedKeys()
            indexedKeys.add(hashedKey)
            indexedKeys.remove(legacyKey)
            updateIndex { it.clear(); it.addAll(indexedKeys) }
        }

    }

    override fun clearProgress(videoId: String?) {
        val normalizedVideoId = videoId.nullIfBlank() ?: return

        // 清除播放进度
        synchronized(lock) {
            val hashedKey = getHashedKey(normalizedVideoId)
            val legacyKey = getLegacyKey(normalizedVideoId)
            SharedPreferencesTools.putLong(hashedKey, 0L)
            SharedPreferencesTools.putLong(legacyKey, 0L)

            val indexedKeys = getIndexedKeys()
            indexedKeys.remove(hashedKey)
            indexedKeys.remove(legacyKey)
            updateIndex { it.clear(); it.addAll(indexedKeys) }
        }

    }

    override fun clearAll() {
        synchronized(lock) {
            getIndexedKeys().forEach { key ->
                SharedPreferencesTools.putLong(key, 0L)
            }

            // Only the index is emptied. The keys it listed remain in preferences holding 0.
            SharedPreferencesTools.putString(INDEX_KEY, "")
        }
    }

    private fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

    private fun getIndexedKeys(): MutableSet<String> {
        // A missing or blank index gives an empty set, and empty fragments are dropped, so "a,,b"
        // becomes {a, b}. Keys hold no commas, because they are the prefix plus hex digits or a
        // decimal hash.
        return SharedPreferencesTools.getString(INDEX_KEY, "")
            ?.takeIf { it.isNotBlank() }
            ?.split(SEPARATOR)
            ?.filterTo(mutableSetOf()) { it.isNotBlank() }
            ?: mutableSetOf()
    }

    /**
     * Callers run this while holding the lock, so reading, transforming and writing back the index
     * is not interleaved with another update.
     */
    private fun updateIndex(transform: (MutableSet<String>) -> Unit) {
        val keys = getIndexedKeys()
        transform(keys)
        // 将存储的 key 集合写回持久化索引，供 clearAll 批量清理使用
        SharedPreferencesTools.putString(
            INDEX_KEY, keys.joinToString(SEPARATOR)
        )
    }
}
