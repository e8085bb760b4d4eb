/*
 * Event whose only field is the device token handed in at construction.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 友盟推送注册成功，带回 deviceToken
 */
public class UPushStateEvent {
    public String deviceToken;

    public UPushStateEvent(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
