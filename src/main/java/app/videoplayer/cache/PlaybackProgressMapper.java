/*
 * Kotlin Function1 that casts each argument to Byte and maps it through
 * SharedPrefsPlaybackProgressStore.Companion.toHex.
 */
package app.videoplayer.cache;

import cn.com.elrotor.mobile.videoplayer.util.cache.SharedPrefsPlaybackProgressStore;

import kotlin.jvm.functions.Function1;

public final class PlaybackProgressMapper implements Function1 {
    public PlaybackProgressMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Byte argument throws ClassCastException, and null passes the cast on to toHex.
        return SharedPrefsPlaybackProgressStore.Companion.toHex((Byte) obj);
    }

    public PlaybackProgressMapper(int i) {
    }
}
