/*
 * Wraps a Media3PlaybackSession as a no-argument Kotlin function.
 */
package cn.com.elrotor.mobile.videoplayer.media3;

import kotlin.jvm.functions.Function0;

public final class SessionFieldSupplier implements Function0 {
    public final Media3PlaybackSession session;

    public SessionFieldSupplier(Media3PlaybackSession media3PlaybackSession) {
        this.session = media3PlaybackSession;
    }

    @Override
    public final Object invoke() {
        // Reads the session's released field each time, so the result reflects its current value.
        return this.session.released;
    }
}
