package cn.com.elrotor.mobile.common.services.speech;

import android.content.Context;

/**
 * 语音播报：播报员（发音人）的选择与保存
 */
public interface ISpeechTtsToolsService {
    /** Loads the stored choice. */
    void init(Context context);

    /** The stored voicer: {name, voicer code}. */
    String[] getCurrentVoicer();

    /** Whether a voicer is chosen; if not, the selector opens and listener hears of the choice. */
    boolean isVoicerReady(TtsCommonListener listener);

    /** Opens the voicer selector; a confirmed choice is stored and reported to listener. */
    void showVoicerSelector(TtsCommonListener listener);
}
