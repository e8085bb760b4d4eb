/*
 * Callback contract through which a media player reports its state changes and failures.
 */
package cn.com.elrotor.speech.mp3player;

public interface MediaPlayStateListener {
    void start();

    void pause();

    void stop();

    void onError();

    void onComplete();
}
