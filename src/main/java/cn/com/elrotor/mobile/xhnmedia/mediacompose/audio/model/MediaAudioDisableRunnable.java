/*
 * Clears the audio model's refreshing flag when run, so that reset can be handed to any code that
 * accepts a Runnable.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.model;

public final class MediaAudioDisableRunnable implements Runnable {
    public final MediaAudioComposeModel model;

    public MediaAudioDisableRunnable(MediaAudioComposeModel mediaAudioComposeModel) {
        this.model = mediaAudioComposeModel;
    }

    public final void run() {
        this.model.setRefreshing(false);
    }
}
