package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Carries no data; the event type itself is the signal.
 */
public class LocaitonEvent {
    public LocaitonEvent() {
    }
}
