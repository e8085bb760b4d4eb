package cn.com.elrotor.mobile.common.services;

import java.util.Map;

/**
 * 统计服务：记录事件及其参数
 */
public interface MonitorService {
    void onEvent(String eventId);

    void onEvent(String eventId, MonitorParams params);

    void onEvent(String eventId, Map<String, ?> params);

    void onEventWithParams(String eventId, MonitorParams params);

    void onEventWithParams(String eventId, Map<String, ?> params);

    void onPageStart(String pageName, Map<String, ?> params);

    void onPageEnd(String pageName);

    /** The type (tab) of the complaint lists the user is looking at now. */
    void setCurrentTypeId(String typeId);

    /** An event with its parameters (onEvent under the name the account screens use). */
    default void trackEvent(String eventId, MonitorParams params) {
        onEvent(eventId, params);
    }

    /** An event without parameters (onEvent under the name the personal centre uses). */
    default void trackEvent(String eventId) {
        onEvent(eventId);
    }

    /** A tap on an entrance: an event without parameters (onEvent under the name the article page uses). */
    default void trackClick(String eventId) {
        onEvent(eventId);
    }

    /** An event with its parameters (onEventWithParams under the name the personal centre uses). */
    default void trackEventWithParams(String eventId, MonitorParams params) {
        onEventWithParams(eventId, params);
    }

    /** A screen was opened: the event named after it. */
    default void trackActivity(String activityName) {
        onEvent(activityName);
    }

    /** A channel (column) was shown: the event "column" with its class_id. */
    default void trackColumn(String classId) {
        onEvent("column", MonitorParams.create().put("class_id", classId));
    }

    /** An event with its parameters (onEvent under the name the channel screens use). */
    default void track(String eventId, Map<String, ?> params) {
        onEvent(eventId, params);
    }

    default void track(String eventId, MonitorParams params) {
        onEvent(eventId, params);
    }
}
