/*
 * Final class that declares no fields or methods, only the default constructor.
 */
package cn.com.elrotor.speech.notification;

public final class NotificationUtils {

}
