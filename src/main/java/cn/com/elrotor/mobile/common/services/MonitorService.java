package cn.com.elrotor.mobile.common.services;

/**
 * 统计服务：记录事件及其参数
 */
public interface MonitorService {
    void onEvent(String eventId);

    void onEvent(String eventId, MonitorParams params);

    void onEventWithParams(String eventId, MonitorParams params);
}
