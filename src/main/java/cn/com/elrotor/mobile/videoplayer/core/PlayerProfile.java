/*
 * Exposes the settings a player is configured with: scene, autoplay, loop, mute, controls, full
 * screen, coordination and background playback.
 */
package cn.com.elrotor.mobile.videoplayer.core;

import org.jetbrains.annotations.NotNull;

public interface PlayerProfile {

  @NotNull
  PlaybackScene getScene();

  boolean isAutoPlay();

  boolean isLoop();

  boolean isMuted();

  boolean isControlsVisible();

  boolean isFullScreen();

  @NotNull
  PlaybackCoordination getCoordination();

  boolean isBackgroundPlayback();

  final class DefaultImpls {
    /**
     * True only when the coordination's audio focus policy is EXCLUSIVE; any other policy gives
     * false.
     */
    public static boolean isExclusiveFocus(@NotNull PlayerProfile profile) {
      return profile.getCoordination().getAudioFocusPolicy() == PlaybackAudioFocusPolicy.EXCLUSIVE;
    }
  }
}
