// Stand-in for Umeng push (com.umeng.message): no notification is parsed, so onMessage is never called.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotifyClick {
    public void onCreate(Activity activity, Intent intent) {
    }

    public void onNewIntent(Intent intent) {
    }

    public abstract void onMessage(UMessage message);
}
