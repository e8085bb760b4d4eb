package cn.com.elrotor.mobile.common.services.audio;

import androidx.compose.runtime.State;

/**
 * 音频播放服务
 */
public interface IAudioPlayerService {
    /**
     * Stops playback and frees the player.
     */
    void release();

    void stop();

    boolean isPlaying();

    State<Boolean> audioPlayingState();

    State<Float> getPlaybackSpeed();
}
