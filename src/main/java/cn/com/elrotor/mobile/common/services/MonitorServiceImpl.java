/*
 * Implements MonitorService by sending every event and page call to record, which appends an Event
 * to an in-memory list and logs it. Map and MonitorParams inputs are first copied into new String
 * maps, so later changes to the caller's object do not reach recorded events. The WithParams
 * variants forward to onEvent. currentTypeId is only stored and read back.
 */
package cn.com.elrotor.mobile.common.services;

import android.util.Log;

import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计服务的实现：事件写入日志并保存在内存中，可由 getEvents() 读回
 */
@AutoService(MonitorService.class)
public class MonitorServiceImpl implements MonitorService {
    private static final String TAG = "MonitorService";

    public static final String TYPE_EVENT = "event";
    public static final String TYPE_PAGE_START = "page_start";
    public static final String TYPE_PAGE_END = "page_end";

    /** One recorded call: its type, the event id or page name, and its params. */
    public static final class Event {
        public final String type;
        public final String eventId;
        public final Map<String, String> params;

        Event(String type, String eventId, Map<String, String> params) {
            this.type = type;
            this.eventId = eventId;
            this.params = params;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private String currentTypeId;

    @Override
    public void onEvent(String eventId) {
        // Passing no params records an empty map rather than null, so readers of Event.params need
        // no null check.
        record(TYPE_EVENT, eventId, new HashMap<>());
    }

    @Override
    public void onEvent(String eventId, MonitorParams params) {
        // params must be non-null because params.params is dereferenced; the copy separates the
        // event from the builder.
        record(TYPE_EVENT, eventId, new HashMap<>(params.params));
    }

    @Override
    public void onEvent(String eventId, Map<String, ?> params) {
        // addParams skips a null map, so a null argument here records an empty map.
        record(TYPE_EVENT, eventId, MonitorParams.create().addParams(params).params);
    }

    @Override
    public void onEventWithParams(String eventId, MonitorParams params) {
        onEvent(eventId, params);
    }

    @Override
    public void onEventWithParams(String eventId, Map<String, ?> params) {
        onEvent(eventId, params);
    }

    @Override
    public void onPageStart(String pageName, Map<String, ?> params) {
        record(TYPE_PAGE_START, pageName, MonitorParams.create().addParams(params).params);
    }

    @Override
    public void onPageEnd(String pageName) {
        record(TYPE_PAGE_END, pageName, new HashMap<>());
    }

    @Override
    public synchronized void setCurrentTypeId(String typeId) {
        currentTypeId = typeId;
    }

    /** The type last set by setCurrentTypeId, or null. */
    public synchronized String getCurrentTypeId() {
        return currentTypeId;
    }

    /** The recorded calls, oldest first. */
    public synchronized List<Event> getEvents() {
        // Copies the list under the lock that record uses; the returned list is read-only, but the
        // Event objects inside are the recorded ones.
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    private synchronized void record(String type, String eventId, Map<String, String> params) {
        events.add(new Event(type, eventId, params));
        // Logs after the event is added; params prints through HashMap.toString, for example
        // "event share {id=1}".
        Log.d(TAG, type + " " + eventId + " " + params);
    }
}
