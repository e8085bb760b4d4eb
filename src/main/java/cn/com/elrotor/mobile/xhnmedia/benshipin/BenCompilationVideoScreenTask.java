/*
 * No-argument callback that sets the overlay playback state in the shared
 * BenShortVideoPlaybackStateRegistry instance to RELEASED and returns Unit. It keeps no state of
 * its own.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import cn.com.elrotor.mobile.videoplayer.core.PlaybackState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BenCompilationVideoScreenTask implements Function0 {
  public BenCompilationVideoScreenTask() {
  }

  @Override
  public final Object invoke() {
    BenShortVideoPlaybackStateRegistry.INSTANCE.setOverlayPlaybackState(PlaybackState.RELEASED);
    return Unit.INSTANCE;
  }

  public BenCompilationVideoScreenTask(int flags) {
  }
}
