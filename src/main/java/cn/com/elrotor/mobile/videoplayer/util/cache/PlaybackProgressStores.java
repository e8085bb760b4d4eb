/*
 * Holds the one PlaybackProgressStore the player code shares. It is taken from
 * SharedPrefsPlaybackProgressStore when the class loads and returned unchanged by
 * getProgressStore, and PlaybackCacheManager goes through it to clear all progress.
 */
package cn.com.elrotor.mobile.videoplayer.util.cache;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class PlaybackProgressStores {

    @NotNull
    public static final PlaybackProgressStores INSTANCE = new PlaybackProgressStores(0);

    @NotNull
    public static final PlaybackProgressStore progressStore = SharedPrefsPlaybackProgressStore.Companion.getInstance();

    public PlaybackProgressStores() {
    }

    @NotNull
    public final PlaybackProgressStore getProgressStore() {
        return progressStore;
    }

    public PlaybackProgressStores(int i) {
    }
}
