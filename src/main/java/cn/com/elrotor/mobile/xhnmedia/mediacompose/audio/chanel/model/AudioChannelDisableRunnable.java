/*
 * Clears the channel model's refreshing flag when run, so that reset can be handed to any code
 * that accepts a Runnable.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.model;

public final class AudioChannelDisableRunnable implements Runnable {
    public final AudioChannelComposeModelV2 model;

    public AudioChannelDisableRunnable(AudioChannelComposeModelV2 audioChannelComposeModelV2) {
        this.model = audioChannelComposeModelV2;
    }

    public final void run() {
        model.setRefreshing(false);
    }
}
