/*
 * Wraps MediaAudioComposableKt.createInitialState as a no-argument Kotlin function, for use where
 * a Function0 factory is expected.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio;

import kotlin.jvm.functions.Function0;

public final class MediaAudioInitialStateFactory implements Function0 {
    public MediaAudioInitialStateFactory() {
    }

    public final Object invoke() {
        return MediaAudioComposableKt.createInitialState();
    }
}
