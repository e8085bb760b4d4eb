package cn.com.elrotor.speech;

import android.os.Bundle;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.services.speech.TtsPlayListener;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Speaks one text with the iFlytek synthesizer in the chosen voicer's voice; the listener (may be
 * null) hears when speaking starts, pauses, resumes, ends or fails.
 */
public class TtsPlayer {
    private final SpeechSynthesizer synthesizer = SpeechSynthesizer.createSynthesizer(ComposeBaseApplication.instance, null);
    private String text;
    private TtsPlayListener listener;

    public void setText(String text, TtsPlayListener listener) {
        this.text = text;
        this.listener = listener;
    }

    /** speed: 1.0 is normal; the engine takes 0 to 100 with 50 as normal. */
    public void setVoicer(String voicerCode, float speed) {
        synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        synthesizer.setParameter(SpeechConstant.VOICE_NAME, voicerCode);
        synthesizer.setParameter(SpeechConstant.SPEED, String.valueOf(Math.round(50 * speed)));
    }

    public void play() {
        synthesizer.startSpeaking(text, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                if (listener != null) listener.onTtsStart();
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            @Override
            public void onSpeakPaused() {
                if (listener != null) listener.onTtsPause();
            }

            @Override
            public void onSpeakResumed() {
                if (listener != null) listener.onTtsResume();
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            @Override
            public void onCompleted(SpeechError error) {
                if (listener == null) return;
                if (error == null) listener.onTtsStop(); else listener.onTtsError();
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    /** Stops the speaking; the listener hears nothing more of it. */
    public void stop() {
        synthesizer.stopSpeaking();
    }
}
