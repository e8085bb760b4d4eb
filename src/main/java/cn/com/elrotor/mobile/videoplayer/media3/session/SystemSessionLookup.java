/*
 * Kotlin one-argument function whose invoke casts its argument to Media3PlaybackSession and
 * returns the result of Media3SystemSessionManager.resolveSession for it.
 */
package cn.com.elrotor.mobile.videoplayer.media3.session;

import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession;

import kotlin.jvm.functions.Function1;

public final class SystemSessionLookup implements Function1 {
    public SystemSessionLookup() {
    }

    @Override
    public final Object invoke(Object session) {
        // Passing anything other than a Media3PlaybackSession throws ClassCastException here.
        return Media3SystemSessionManager.resolveSession((Media3PlaybackSession) session);
    }

    public SystemSessionLookup(int i) {
    }
}
