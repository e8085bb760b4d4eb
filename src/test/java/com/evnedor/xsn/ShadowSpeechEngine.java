package com.evnedor.xsn;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The device's speech engine. Robolectric's TextToSpeech records the spoken text but never answers its set-up and reports an
 * utterance's start and end at once; a phone's engine answers the set-up (SUCCESS) once bound, then speaks a text a character at a
 * time: it reports the start, each character's range as it speaks it (MS_PER_CHAR each, about a Chinese reader's pace), then the end.
 */
@Implements(TextToSpeech.class)
public class ShadowSpeechEngine extends ShadowTextToSpeech {
    static final long MS_PER_CHAR = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine, String packageName, boolean useFallback) {
        super.__constructor__(context, listener, engine, packageName, useFallback);
        if (listener != null) handler.post(() -> listener.onInit(TextToSpeech.SUCCESS));
    }

    @Implementation
    @Override
    protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
        handler.removeCallbacksAndMessages(null);
        int result = super.speak(text, queueMode, params, null);
        UtteranceProgressListener progress = getUtteranceProgressListener();
        if (utteranceId != null && progress != null) {
            handler.post(() -> progress.onStart(utteranceId));
            for (int i = 0; i < text.length(); i++) {
                int at = i;
                handler.postDelayed(() -> progress.onRangeStart(utteranceId, at, at + 1, 0), i * MS_PER_CHAR);
            }
            handler.postDelayed(() -> progress.onDone(utteranceId), text.length() * MS_PER_CHAR);
        }
        return result;
    }
}
