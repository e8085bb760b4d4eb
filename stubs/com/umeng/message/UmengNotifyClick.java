// Stand-in for Umeng push (com.umeng.message): the click of a vendor channel's notification. The vendor's system
// starts the app's activity with the push message (the push service's JSON) in the intent's "body" extra; onCreate and
// onNewIntent read it and hand it to onMessage. An intent without one hands nothing on.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {
    public static final String MESSAGE_BODY = "body";

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra(MESSAGE_BODY);
        if (body == null || body.isEmpty()) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void onMessage(UMessage message);
}
