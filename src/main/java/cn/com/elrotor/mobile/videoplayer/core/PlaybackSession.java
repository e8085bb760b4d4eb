/*
 * Describes one playback session: the PlayerActions controls plus observers, a state snapshot, an
 * id, the current request and the profile. load supplies the request, and plugins are added with
 * addPlugin.
 */
package cn.com.elrotor.mobile.videoplayer.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlaybackSession extends PlayerActions {

  void addObserver(@NotNull PlaybackObserver observer);

  void removeObserver(@NotNull PlaybackObserver observer);

  @NotNull
  PlaybackSnapshot getSnapshot();

  @NotNull
  String getSessionId();

  @Nullable
  PlaybackRequest getRequest();

  @NotNull
  PlayerProfile getProfile();

  void load(@NotNull PlaybackRequest request);

  void addPlugin(@NotNull PlaybackPlugin plugin);

  void setSessionId(@NotNull String sessionId);

  final class DefaultImpls {
    /**
     * Only delegates to the session's own isPlaying.
     */
    public static boolean isPlaying(@NotNull PlaybackSession playbackSession) {
      return playbackSession.isPlaying();
    }
  }
}
