/*
 * Adapts the audio compose model's refresh call to a no-argument Kotlin function that returns
 * Unit. It can then be passed as a callback that reloads the model's data.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio;

import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.model.MediaAudioComposeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaAudioRefreshAction implements Function0 {
    public final MediaAudioComposeModel model;

    public MediaAudioRefreshAction(MediaAudioComposeModel mediaAudioComposeModel) {
        this.model = mediaAudioComposeModel;
    }

    public final Object invoke() {
        this.model.refresh();
        return Unit.INSTANCE;
    }
}
