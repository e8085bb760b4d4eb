package cn.com.elrotor.mobile.common.services.loginutil;

/**
 * 用户信息已更新（登录、注册、绑定、注销等之后），收到后重新显示用户信息。success 缺省为 true；
 * the int constructor ignores its argument and keeps the defaults.
 */
public class UpdateInfoEvent {
    private boolean success = true;
    /** 是否需要重新请求用户信息 */
    public boolean refresh = true;

    public UpdateInfoEvent(boolean success) {
        this.success = success;
    }

    public UpdateInfoEvent(int i) {
    }

    public boolean isSuccess() {
        return success;
    }
}
