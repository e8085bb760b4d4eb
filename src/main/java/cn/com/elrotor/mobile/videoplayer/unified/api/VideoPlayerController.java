/*
 * Commands a player UI can issue: transport (play, pause, seek, replay, stop), lifecycle (prepare,
 * reset, release), audio (mute, volume), playback speed and full-screen switching.
 */
package cn.com.elrotor.mobile.videoplayer.unified.api;

public interface VideoPlayerController {
    void pause();

    void play();

    void prepare();

    void release();

    void replay();

    void reset();

    void seekTo(long positionMs);

    void setMuted(boolean muted);

    void setVolume(float volume);

    void stop();

    void toggleFullScreen();

    /** Plays when paused or idle, pauses when playing. */
    void togglePlayPause();

    void exitFullScreen();

    void setSpeed(float speed);

    void toggleMute();
}
