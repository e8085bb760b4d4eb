/*
 * Offers two static helpers. One wipes the Media3 media cache and the shared progress store, and
 * the other checks whether a context is an activity that is not finishing.
 */
package cn.com.elrotor.mobile.videoplayer.util.cache;

import android.content.Context;

import androidx.annotation.OptIn;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media3.common.util.UnstableApi;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 封装播放缓存清理入口，方便外部统一调用。
 */
@StabilityInferred(parameters = 1)
public final class PlaybackCacheManager {

    @NotNull
    public static final PlaybackCacheManager INSTANCE = new PlaybackCacheManager(0);

    public PlaybackCacheManager() {
    }

    @OptIn(markerClass = UnstableApi.class)
    @JvmStatic
    public static final boolean clearAllCaches(@Nullable Context context) {
        // The result reflects only the media cache clear. Progress entries are cleared afterwards
        // whatever that result was.
        boolean success = Media3CacheManager.clearCache(context);
        PlaybackProgressStores.INSTANCE.getProgressStore().clearAll();
        return success;
    }

    /**
     * Only a live (not finishing) activity can hand its player over to the float window.
     */
    @JvmStatic
    public static final boolean isSupportedContext(@Nullable Context context) {
        // A null or non-activity context fails the instanceof test and gives false.
        return context instanceof android.app.Activity && !((android.app.Activity) context).isFinishing();
    }

    public PlaybackCacheManager(int i) {
    }
}
