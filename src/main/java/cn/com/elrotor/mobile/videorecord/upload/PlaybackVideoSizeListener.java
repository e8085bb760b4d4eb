/*
 * Video size listener that forwards each width and height change to
 * PlaybackActivity.onVideoSizeChangedNoOp, which does nothing. The int constructor ignores its
 * value.
 */
package cn.com.elrotor.mobile.videorecord.upload;

import android.media.MediaPlayer;

public final class PlaybackVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public PlaybackVideoSizeListener() {
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        PlaybackActivity.onVideoSizeChangedNoOp(mediaPlayer, width, height);
    }

    public PlaybackVideoSizeListener(int i) {
    }
}
