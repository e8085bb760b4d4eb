/*
 * Exposes a player's controller and config, plus its current source and UI state as Compose State
 * values that readers observe, and lets callers register and unregister PlaybackObserver
 * instances.
 */
package cn.com.elrotor.mobile.videoplayer.unified.api;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;

import cn.com.elrotor.mobile.videoplayer.core.PlaybackObserver;

import org.jetbrains.annotations.NotNull;

@Stable
public interface VideoPlayerState {
    @NotNull
    VideoPlayerController getController();

    @NotNull
    VideoPlayerConfig getConfig();

    @NotNull
    State<VideoSource> getSource();

    @NotNull
    State<VideoPlayerUiState> getUiState();

    void addObserver(@NotNull PlaybackObserver observer);

    void removeObserver(@NotNull PlaybackObserver observer);
}
