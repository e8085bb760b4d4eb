/*
 * Holds one process-wide mute flag in Compose snapshot state, so readers of isMuted or
 * isMutedValue see writes made through setMuted and recompose when it changes.
 */
package cn.com.elrotor.mobile.videoplayer.unified.api;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class NewsSceneSharedMuteState implements VideoPlayerSharedMuteState {
    public static final int stabilityVersion = 0;
    @NotNull
    public static final NewsSceneSharedMuteState instance = new NewsSceneSharedMuteState(0);
    @NotNull
    public static final MutableState<Boolean> mutedState;

    public NewsSceneSharedMuteState() {
    }

    public NewsSceneSharedMuteState(int i) {
    }

    static {
        // Starts muted; the structural equality policy means setting the value it already holds
        // does not count as a change.
        mutedState = SnapshotStateKt.mutableStateOf(Boolean.valueOf(true), SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public boolean isMuted() {
        return mutedState.getValue().booleanValue();
    }

    public final boolean isMutedValue() {
        return mutedState.getValue().booleanValue();
    }

    @Override
    public void setMuted(boolean muted) {
        mutedState.setValue(Boolean.valueOf(muted));
    }
}
