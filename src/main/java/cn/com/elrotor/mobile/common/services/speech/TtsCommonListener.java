package cn.com.elrotor.mobile.common.services.speech;

/**
 * 播报员选择结果
 */
public interface TtsCommonListener {
    /** The result of the voicer selector: the chosen voicer's name and its voicer code. */
    void onResult(String name, String code);

    /** The voicer the user confirmed: its name and its voicer code. */
    default void onVoicerChanged(String name, String code) {
        onResult(name, code);
    }
}
