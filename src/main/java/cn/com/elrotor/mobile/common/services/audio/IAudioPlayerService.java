package cn.com.elrotor.mobile.common.services.audio;

/**
 * 音频播放服务
 */
public interface IAudioPlayerService {
    /**
     * Stops playback and frees the player.
     */
    void release();
}
