// Stand-in for Umeng push (com.umeng.message): a push message as the SDK hands it over.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.Map;

public class UMessage {
    public String title;
    public Map<String, String> extra;

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
