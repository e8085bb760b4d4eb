package cn.com.elrotor.mobile.common.services.audio;

import androidx.compose.runtime.State;

import java.util.List;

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

    /** Plays the list from its first audio on. */
    void playAudioList(List<AudioItem> list);

    /** Plays the list from position index on. */
    void playAudioListAt(List<AudioItem> list, int index);

    /** Whether item is the audio being played. */
    boolean isPlaying(AudioItem item);
}
