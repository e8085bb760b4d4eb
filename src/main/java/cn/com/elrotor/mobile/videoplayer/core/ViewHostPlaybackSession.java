/*
 * Adds to a playback session the ability to attach to, and detach from, a classic ViewGroup
 * container.
 */
package cn.com.elrotor.mobile.videoplayer.core;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * 可附着到传统 View 容器的播放会话。
 */
public interface ViewHostPlaybackSession extends PlaybackSession {

  void attachToView(@NotNull ViewGroup container);

  void detachFromView();

  final class DefaultImpls {
    /**
     * Only delegates to the session's own isPlaying.
     */
    public static boolean isPlaying(@NotNull ViewHostPlaybackSession viewHostPlaybackSession) {
      return viewHostPlaybackSession.isPlaying();
    }
  }
}
