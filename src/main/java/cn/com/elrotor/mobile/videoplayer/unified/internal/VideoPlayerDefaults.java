/*
 * Holds playback constants: a default speed of 1.0, a speed range from 0.25 to 3.0, and default
 * flags of 0. The class keeps no state, and both constructors only create it.
 */
package cn.com.elrotor.mobile.videoplayer.unified.internal;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class VideoPlayerDefaults {
    public static final float DEFAULT_SPEED = 1.0f;

    @NotNull
    public static final VideoPlayerDefaults INSTANCE = new VideoPlayerDefaults(0);

    public static final float MAX_SPEED = 3.0f;
    public static final float MIN_SPEED = 0.25f;
    public static final int DEFAULT_FLAGS = 0;

    public VideoPlayerDefaults() {
    }

    public VideoPlayerDefaults(int i) {
    }
}
