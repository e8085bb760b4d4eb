/*
 * Function1 that casts its argument to VideoPlayerUiState and returns the result of the screen
 * helper's reportPlaybackStatistics. The int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState;

import kotlin.jvm.functions.Function1;

public final class BenCompilationVideoPlayerStateFunction implements Function1 {
  public BenCompilationVideoPlayerStateFunction() {
  }

  @Override
  public final Object invoke(Object obj) {
    return BenCompilationVideoComposeScreenKt$BenCompilationVideoComposeScreen$3.reportPlaybackStatistics((VideoPlayerUiState) obj);
  }

  public BenCompilationVideoPlayerStateFunction(int flags) {
  }
}
