/*
 * Event carrying the hash code given to showLoadingActivity, so only that loading screen closes.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 关闭由 activityHashCode 所标识的请求方打开的加载页
 */
public class CloseLoadingActivityEvent {
    public int activityHashCode;

    public CloseLoadingActivityEvent(int activityHashCode) {
        this.activityHashCode = activityHashCode;
    }
}
