/*
 * Wraps MediaAudioComposableKt.createInitialVisibility as a no-argument Kotlin function, for use
 * where a Function0 factory is expected.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio;

import kotlin.jvm.functions.Function0;

public final class MediaAudioInitialVisibilityFactory implements Function0 {
    public MediaAudioInitialVisibilityFactory() {
    }

    public final Object invoke() {
        return MediaAudioComposableKt.createInitialVisibility();
    }
}
