/*
 * Adapts a Kotlin one-argument function to a session lookup: invoke casts its argument to
 * Media3PlaybackSession and returns what Media3SystemSessionManager$noisyReceiver$1.resolveSession
 * gives for it.
 */
package cn.com.elrotor.mobile.videoplayer.media3.session;

import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession;

import kotlin.jvm.functions.Function1;

public final class NoisySessionLookup implements Function1 {
    public NoisySessionLookup() {
    }

    @Override
    public final Object invoke(Object session) {
        // A non-session argument fails the cast with ClassCastException.
        return Media3SystemSessionManager$noisyReceiver$1.resolveSession((Media3PlaybackSession) session);
    }

    public NoisySessionLookup(int i) {
    }
}
