// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud, vendor jar): text to speech. iFlytek's engine can't be had here: the text goes to
// the platform's engine (android.speech.tts.TextToSpeech), and what that engine reports goes to the SDK's listeners on the main thread:
// its set-up (InitListener; a text given before it is spoken once it is set up), the start (onSpeakBegin), the range it speaks
// (onSpeakProgress, percent of the text), the end (onCompleted(null)), a stop (stopSpeaking, then nothing more) or an error (onCompleted with 20999; with 21001 where the
// platform has no engine). The chosen voicer (voice_name) stays among the parameters and is asked of the engine as a voice of that
// name, used where it has one; the speed (0 to 100, 50 normal) is the engine's speech rate.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechSynthesizer {
    public static final int ERROR_UNKNOWN = 20999;
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextToSpeech engine;
    /** The engine's set-up answer, null until it comes. */
    private Integer initStatus;
    private Runnable waiting;
    private int utterances;
    private String utteranceId;
    private String text;
    private SynthesizerListener listener;

    private SpeechSynthesizer(Context context, InitListener initListener) {
        engine = new TextToSpeech(context, status -> {
            initStatus = status;
            if (initListener != null) {
                initListener.onInit(status == TextToSpeech.SUCCESS ? 0 : ERROR_COMPONENT_NOT_INSTALLED);
            }
            if (waiting != null) {
                waiting.run();
                waiting = null;
            }
        });
        engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                report(id, () -> listener.onSpeakBegin());
            }

            @Override
            public void onRangeStart(String id, int start, int end, int frame) {
                report(id, () -> listener.onSpeakProgress(end * 100 / Math.max(1, text.length()), start, end));
            }

            @Override
            public void onDone(String id) {
                report(id, () -> listener.onCompleted(null));
            }

            @Override
            public void onError(String id) {
                onError(id, TextToSpeech.ERROR);
            }

            @Override
            public void onError(String id, int errorCode) {
                report(id, () -> listener.onCompleted(new SpeechError(ERROR_UNKNOWN, "语音合成出错（" + errorCode + "）")));
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** Speaks text in place of what is being spoken. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        this.utteranceId = "utterance-" + ++utterances;
        this.text = text;
        this.listener = listener;
        String id = utteranceId;
        Runnable speak = () -> {
            if (initStatus != TextToSpeech.SUCCESS) {
                report(id, () -> listener.onCompleted(new SpeechError(ERROR_COMPONENT_NOT_INSTALLED, "没有安装语音组件")));
                return;
            }
            Voice voice = null;
            if (engine.getVoices() != null) {
                for (Voice v : engine.getVoices()) {
                    if (v.getName().equals(parameters.get(SpeechConstant.VOICE_NAME))) voice = v;
                }
            }
            if (voice != null) engine.setVoice(voice); else engine.setLanguage(Locale.CHINA);
            if (parameters.containsKey(SpeechConstant.SPEED)) {
                engine.setSpeechRate(Integer.parseInt(parameters.get(SpeechConstant.SPEED)) / 50f);
            }
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, id);
        };
        if (initStatus == null) waiting = speak; else speak.run();
        return 0;
    }

    /** Stops what is being spoken or waits to be; its listener hears no more of it. */
    public void stopSpeaking() {
        waiting = null;
        utteranceId = null;
        listener = null;
        engine.stop();
    }

    /** What the engine reports of the utterance being spoken, to its listener, on the main thread. */
    private void report(String id, Runnable call) {
        handler.post(() -> {
            if (id.equals(utteranceId) && listener != null) call.run();
        });
    }
}
