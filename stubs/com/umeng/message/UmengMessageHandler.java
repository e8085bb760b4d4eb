// Stand-in for Umeng push (com.umeng.message): handles arriving messages. No message arrives here (no push channel).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
