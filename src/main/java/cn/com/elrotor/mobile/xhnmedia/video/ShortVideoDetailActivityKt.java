/*
 * Constants for the short video detail screen: two skip intervals in milliseconds, two playback
 * speed lists and the set of PlaybackState values counted as loading. All of them are built once
 * in the static initializer and exposed through plain getters.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import cn.com.elrotor.mobile.videoplayer.core.PlaybackState;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

/**
 * ShortVideoDetailActivity 用到的常量。
 */
public final class ShortVideoDetailActivityKt {

    /**
     * 5_000L is 5 seconds; SKIP_LONG_MS below is 15 seconds.
     */
    public static final long SKIP_SHORT_MS = 5_000L;
    public static final long SKIP_LONG_MS = 15_000L;

    @NotNull
    public static final List<Float> PLAYBACK_SPEEDS;
    @NotNull
    public static final List<Float> EXTENDED_PLAYBACK_SPEEDS;

    @NotNull
    public static final Set<PlaybackState> LOADING_STATES;

    static {
        // Boxed Float values shared by both lists, so equal speeds in the two lists are the same
        // objects.
        Float normal = 1.0F;
        Float faster = 1.25F;
        Float fast = 1.5F;
        Float double_ = 2.0F;
        // Order is 1.0, 1.25, 1.5, 2.0; callers reading by index depend on it.
        PLAYBACK_SPEEDS = CollectionsKt.listOf(new Float[]{normal, faster, fast, double_});
        // Adds 0.5 in front and drops 1.25, giving 0.5, 1.0, 1.5, 2.0.
        EXTENDED_PLAYBACK_SPEEDS = CollectionsKt.listOf(new Float[]{0.5F, normal, fast, double_});
        // Only IDLE, PREPARING and BUFFERING are members; any other state is not counted as
        // loading.
        LOADING_STATES = SetsKt.setOf(new PlaybackState[]{PlaybackState.IDLE, PlaybackState.PREPARING, PlaybackState.BUFFERING});
    }

    public static final List getExtendedPlaybackSpeeds() {
        return EXTENDED_PLAYBACK_SPEEDS;
    }

    public static final List getPlaybackSpeeds() {
        return PLAYBACK_SPEEDS;
    }

    public static final Set getLoadingStates() {
        return LOADING_STATES;
    }
}
