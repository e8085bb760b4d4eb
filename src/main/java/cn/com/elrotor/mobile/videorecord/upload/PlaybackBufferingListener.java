/*
 * Buffering listener that forwards each percent update to PlaybackActivity.onBufferingUpdateNoOp,
 * which does nothing. The int constructor ignores its value.
 */
package cn.com.elrotor.mobile.videorecord.upload;

import android.media.MediaPlayer;

public final class PlaybackBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public PlaybackBufferingListener() {
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        PlaybackActivity.onBufferingUpdateNoOp(mediaPlayer, percent);
    }

    public PlaybackBufferingListener(int i) {
    }
}
