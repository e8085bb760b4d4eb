package cn.com.elrotor.mobile.common.services;

import android.content.Context;

/**
 * 直播服务
 */
public interface ILiveService {
    /**
     * 打开直播：liveUrl 为直播间（播放页）地址
     */
    void startLive(Context context, String liveUrl);
}
