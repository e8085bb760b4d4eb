/*
 * Listener with five no-argument callbacks, one for each speech playback event; implementers must
 * supply all five.
 */
package cn.com.elrotor.mobile.common.services.speech;

public interface TtsPlayListener {

    /**
     * 朗读开始
     */
    void onTtsStart();

    /**
     * 朗读结束
     */
    void onTtsStop();

    /**
     * 暂停朗读
     */
    void onTtsPause();

    /**
     * 恢复朗读
     */
    void onTtsResume();

    /**
     * 朗读失败
     */
    void onTtsError();

}
