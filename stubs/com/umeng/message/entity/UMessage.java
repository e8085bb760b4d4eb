// Stand-in for Umeng push (com.umeng.message): a push message as the SDK hands it over, read from the message JSON
// as the push service sends it ({"display_type", "msg_id", "body": {"title", "text", "after_open", "url", "activity"},
// "extra": {...}}); an extra value that is an object or array is kept as its JSON text.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";

    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String activity;
    public Map<String, String> extra;

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        msg_id = raw.optString("msg_id");
        display_type = raw.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            after_open = body.optString("after_open", NOTIFICATION_GO_APP);
            url = body.optString("url");
            activity = body.optString("activity");
        }
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            extra = new LinkedHashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, String.valueOf(extras.opt(key)));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
