// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud, vendor jar): text to speech. There is no speech engine
// here: speaking ends at once with error 21001 (the engine component is not installed).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;

    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(
                    new SpeechError(ERROR_COMPONENT_NOT_INSTALLED, "没有安装语音组件")));
        }
        return ERROR_COMPONENT_NOT_INSTALLED;
    }
}
