/*
 * Reads the audio model's state field on every invocation, so the caller gets the current value
 * rather than one captured at construction.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.model.MediaAudioComposeModel;

import kotlin.jvm.functions.Function0;

public final class MediaAudioStateGetter implements Function0 {
    public final MediaAudioComposeModel model;

    public MediaAudioStateGetter(MediaAudioComposeModel mediaAudioComposeModel) {
        this.model = mediaAudioComposeModel;
    }

    public final Object invoke() {
        return this.model.state;
    }
}
