/*
 * Empty event object; both constructors create it without storing any value.
 */
package cn.com.elrotor.mobile.common.rxbusevent.message;

public class MessageRefreshEvent {
    public MessageRefreshEvent() {
    }

    /**
     * 参数未使用
     */
    public MessageRefreshEvent(int value) {
    }
}
