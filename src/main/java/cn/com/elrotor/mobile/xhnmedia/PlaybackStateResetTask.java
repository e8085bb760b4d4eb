/*
 * Runnable that marks the comment dialog as hidden in ShortVideoHomePlaybackStateRegistry each
 * time it runs. The int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnmedia;

import cn.com.elrotor.mobile.xhnmedia.videoplay.ShortVideoHomePlaybackStateRegistry;

public final class PlaybackStateResetTask implements Runnable {
  public PlaybackStateResetTask() {
  }

  @Override
  public final void run() {
    ShortVideoHomePlaybackStateRegistry.setCommentDialogVisible(false);
  }

  public PlaybackStateResetTask(int flags) {
  }
}
