// Stand-in for the iFlytek MSC SDK (com.iflytek.cloud, vendor jar): parameter names.
package com.iflytek.cloud;

public final class SpeechConstant {
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";

    private SpeechConstant() {
    }
}
