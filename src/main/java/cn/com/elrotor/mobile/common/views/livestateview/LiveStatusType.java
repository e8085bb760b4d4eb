package cn.com.elrotor.mobile.common.views.livestateview;

/**
 * 直播状态（服务端的 liveStatus）：0 预告，1 直播中，2 回看
 */
public @interface LiveStatusType {
    int LiveSateLiving = 1;
    int LiveSateSlow = 2;
}
