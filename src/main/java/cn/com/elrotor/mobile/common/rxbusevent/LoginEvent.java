/*
 * Event object carrying one boolean, set by its only constructor.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 登录状态变化：true 登录成功，false 退出登录
 */
public class LoginEvent {
    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
