/*
 * Runnable that starts list audio playback through the static startPlay call; both constructors do
 * nothing, and the int argument is ignored.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal.audio;

public final class AudioPlayRunnable implements Runnable {
    public AudioPlayRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewsListAudioPlayUtil$getAudioListAndPlay$1.startPlay();
    }

    public AudioPlayRunnable(int i) {
    }
}
