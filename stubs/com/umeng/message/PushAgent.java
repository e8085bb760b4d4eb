// Stand-in for Umeng push (com.umeng.message): Umeng's push service can't be had here. register() gives the device a
// token made from its package and ANDROID_ID (as the service hands each device its own) and from then on receives
// messages: deliver(JSON), the push channel's side (the runner's push step), hands a message to the message handler
// the app set; the taps and dismissals of the notifications it posts come back through a broadcast to the click
// handler the app set.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushAgent {
    static final String ACTION_CLICK = "com.umeng.message.NOTIFICATION_CLICK";
    static final String ACTION_DISMISS = "com.umeng.message.NOTIFICATION_DISMISS";
    static final String EXTRA_MESSAGE = "umeng_message";

    private static PushAgent instance;

    private final Context context;
    private String registrationId;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setSmartEnable(boolean enable) {
    }

    public void setPackageListenerEnable(boolean enable) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public String getRegistrationId() {
        return registrationId == null ? "" : registrationId;
    }

    public void register(UPushRegisterCallback callback) {
        if (registrationId == null) {
            String device = context.getPackageName() + ":" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(device.getBytes(StandardCharsets.UTF_8));
                registrationId = Base64.encodeToString(digest, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            IntentFilter filter = new IntentFilter(ACTION_CLICK);
            filter.addAction(ACTION_DISMISS);
            ContextCompat.registerReceiver(context, new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    UMessage msg = message(intent.getStringExtra(EXTRA_MESSAGE));
                    UmengNotificationClickHandler handler = notificationClickHandler != null ? notificationClickHandler : new UmengNotificationClickHandler();
                    if (ACTION_CLICK.equals(intent.getAction())) {
                        handler.handleMessage(context, msg);
                    } else {
                        handler.dismissNotification(context, msg);
                    }
                }
            }, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        String token = registrationId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    /**
     * The push channel delivers a message (the push service's JSON) to this device: handed to the message handler on
     * the main thread. False, and nothing delivered, while the device has not registered.
     */
    public boolean deliver(String json) {
        if (registrationId == null) {
            return false;
        }
        UMessage msg = message(json);
        UmengMessageHandler handler = messageHandler != null ? messageHandler : new UmengMessageHandler();
        new Handler(Looper.getMainLooper()).post(() -> handler.handleMessage(context, msg));
        return true;
    }

    private static UMessage message(String json) {
        try {
            return new UMessage(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a push message: " + json, e);
        }
    }
}
