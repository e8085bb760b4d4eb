package cn.com.elrotor.mobile.common.services.speech;

/**
 * 播报员选择结果
 */
public interface TtsCommonListener {
    /** The voicer the user confirmed: its name and its voicer code. */
    void onVoicerChanged(String name, String code);
}
