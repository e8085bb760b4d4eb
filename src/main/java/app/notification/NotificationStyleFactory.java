/*
 * Creates a new Android decorated custom-view notification style on each call, with nothing shared
 * between calls.
 */
package app.notification;

import android.app.Notification;

public final class NotificationStyleFactory {
   public static Notification.DecoratedCustomViewStyle createCustomViewStyle() { return new Notification.DecoratedCustomViewStyle(); }
}
