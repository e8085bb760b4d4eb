/*
 * Wraps MediaAudioComposableKt.createInitialSelection as a no-argument Kotlin function, for use
 * where a Function0 factory is expected.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio;

import kotlin.jvm.functions.Function0;

public final class MediaAudioInitialSelectionFactory implements Function0 {
    public MediaAudioInitialSelectionFactory() {
    }

    public final Object invoke() {
        return MediaAudioComposableKt.createInitialSelection();
    }
}
