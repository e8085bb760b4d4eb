/*
 * Receives callbacks when a playback session starts or stops, by session id, or when a session
 * changes, with the session itself.
 */
package cn.com.elrotor.mobile.videoplayer.core;

import org.jetbrains.annotations.NotNull;

public interface PlaybackCoordinator {

  void onSessionStarted(@NotNull String sessionId);

  void onSessionStopped(@NotNull String sessionId);

  void onSessionChanged(@NotNull PlaybackSession session);
}
