/*
 * Builds analytics parameters. put converts each value to a string, put and addParams return this
 * so calls can be chained, and each of the three factories returns a new empty instance.
 */
package cn.com.elrotor.mobile.common.services;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件参数：键值对，值按字符串保存
 */
public class MonitorParams {
    public final Map<String, String> params = new HashMap<>();

    public static MonitorParams obtain() {
        return new MonitorParams();
    }

    public static MonitorParams create() {
        return new MonitorParams();
    }

    public static MonitorParams newInstance() {
        return new MonitorParams();
    }

    public MonitorParams put(String key, Object value) {
        // String.valueOf turns a null value into the text "null", so put("id", null) stores
        // "null"; putting an existing key again overwrites its value.
        params.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Adds every entry of map; a null map adds nothing.
     */
    public MonitorParams addParams(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }
}
