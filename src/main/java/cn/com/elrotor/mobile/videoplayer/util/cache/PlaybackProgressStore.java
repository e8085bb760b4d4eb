package cn.com.elrotor.mobile.videoplayer.util.cache;

import org.jetbrains.annotations.Nullable;

/**
 * 抽象视频播放进度的持久化行为。
 */
public interface PlaybackProgressStore {

    /**
     * 读取指定唯一标识的播放进度。
     */
    long getProgress(@Nullable String key);

    /**
     * 保存指定唯一标识的播放进度。
     */
    void saveProgress(@Nullable String key, long positionMs);

    /**
     * 清理指定 key 的进度记录。
     */
    void clearProgress(@Nullable String key);

    /**
     * 清理全部进度缓存。
     */
    void clearAll();
}
