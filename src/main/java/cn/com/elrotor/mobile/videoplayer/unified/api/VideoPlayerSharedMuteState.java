/*
 * Mute flag contract with one getter and one setter.
 */
package cn.com.elrotor.mobile.videoplayer.unified.api;

public interface VideoPlayerSharedMuteState {
    boolean isMuted();

    void setMuted(boolean muted);
}
