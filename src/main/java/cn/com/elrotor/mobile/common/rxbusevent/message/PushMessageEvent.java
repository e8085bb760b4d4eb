/*
 * Event carrying the pushed message's raw parameter JSON as an unparsed string.
 */
package cn.com.elrotor.mobile.common.rxbusevent.message;

/**
 * 推送来的站内信，param 为推送的原始参数 JSON
 */
public class PushMessageEvent {
    public String param;

    public PushMessageEvent(String param) {
        this.param = param;
    }
}
