/*
 * Adapts the audio compose model's refresh call to a no-argument Kotlin callback. A retry
 * therefore performs exactly the same reload as an ordinary refresh and returns Unit.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.model.MediaAudioComposeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaAudioRetryAction implements Function0 {
    public final MediaAudioComposeModel model;

    public MediaAudioRetryAction(MediaAudioComposeModel mediaAudioComposeModel) {
        this.model = mediaAudioComposeModel;
    }

    public final Object invoke() {
        this.model.refresh();
        return Unit.INSTANCE;
    }
}
