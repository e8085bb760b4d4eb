/*
 * Factory for playback sessions: each call turns a context, a player profile and a coordinator
 * into a PlaybackSession.
 */
package cn.com.elrotor.mobile.videoplayer.core.engine;

import android.content.Context;

import cn.com.elrotor.mobile.videoplayer.core.PlaybackCoordinator;
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSession;
import cn.com.elrotor.mobile.videoplayer.core.PlayerProfile;

import org.jetbrains.annotations.NotNull;

/**
 * 负责创建 PlaybackSession。
 */
public interface PlayerEngine {

  /**
   * The result is non-null; the profile and coordinator belong to the session being created.
   */
  @NotNull
  PlaybackSession createSession(
      @NotNull Context context,
      @NotNull PlayerProfile profile,
      @NotNull PlaybackCoordinator coordinator
  );
}
