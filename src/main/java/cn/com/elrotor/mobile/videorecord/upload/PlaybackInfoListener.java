/*
 * Info listener that calls PlaybackActivity.onInfoNoOp and returns true whatever happens, marking
 * every info event as handled.
 */
package cn.com.elrotor.mobile.videorecord.upload;

import android.media.MediaPlayer;

public final class PlaybackInfoListener implements MediaPlayer.OnInfoListener {
    public PlaybackInfoListener() {
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        PlaybackActivity.onInfoNoOp(mediaPlayer, i, i1);
        return true;
    }

    public PlaybackInfoListener(int i) {
    }
}
