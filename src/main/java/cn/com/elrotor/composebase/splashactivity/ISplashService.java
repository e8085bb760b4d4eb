package cn.com.elrotor.composebase.splashactivity;

import android.content.Context;

/**
 * 启动页服务：处理推送点击等需要经过启动页的入口
 */
public interface ISplashService {
    /**
     * Hands a clicked push message on: pushParam is the message's extra JSON and title its
     * notification title; both are null when the message could not be read.
     */
    void handlePushMessage(Context context, String pushParam, String title);
}
