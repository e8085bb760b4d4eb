// Stand-in for Umeng push (com.umeng.message): handles arriving messages (PushAgent.deliver hands them here, as the
// push channel does). A notification message is posted to the notification bar, its tap and its dismissal going to
// the PushAgent's notification click handler; a custom message is the app's to handle.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    static final String CHANNEL_ID = "upush_default";
    private static int nextId = 1;

    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_NOTIFICATION.equals(msg.display_type)) {
            dealWithNotificationMessage(context, msg);
        } else {
            dealWithCustomMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = nextId++;
        Notification notification = (Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .setContentIntent(action(context, PushAgent.ACTION_CLICK, id, msg))
                .setDeleteIntent(action(context, PushAgent.ACTION_DISMISS, id, msg))
                .build();
        manager.notify(id, notification);
    }

    private static PendingIntent action(Context context, String action, int id, UMessage msg) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra(PushAgent.EXTRA_MESSAGE, msg.getRaw().toString());
        return PendingIntent.getBroadcast(context, 2 * id + (PushAgent.ACTION_CLICK.equals(action) ? 0 : 1), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
