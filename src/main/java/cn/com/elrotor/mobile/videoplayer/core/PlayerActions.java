/*
 * Lists the transport controls and state queries a player offers, from prepare and start through
 * seek, mute and volume to release and replay.
 */
package cn.com.elrotor.mobile.videoplayer.core;

import org.jetbrains.annotations.NotNull;

public interface PlayerActions {

  void prepare();

  void start();

  void pause();

  void resume();

  void stopPlayback();

  void release();

  void reset();

  void seekTo(long positionMs);

  void setMuted(boolean muted);

  void setVolume(float volume);

  boolean isPrepared();

  boolean isBuffering();

  boolean isPlaying();

  boolean isEnded();

  void replay(boolean repeat);

  final class DefaultImpls {
    /**
     * Only delegates to the player's own isPlaying.
     */
    public static boolean isPlaying(@NotNull PlayerActions playerActions) {
      return playerActions.isPlaying();
    }

    // Default-argument bridge: when bit 0 of the mask is set, repeat falls back to true.
    public static void replay$default(PlayerActions playerActions, boolean repeat, int mask, Object handler) {
      // A non-null handler marks a super call, which this bridge cannot route, so it throws
      // instead of replaying.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: replay");
      }
      // Example: mask 1 replays with repeat true whatever was passed; mask 0 keeps the caller's
      // repeat.
      playerActions.replay((mask & 1) != 0 ? true : repeat);
    }
  }
}
