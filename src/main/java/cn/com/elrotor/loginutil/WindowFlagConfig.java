/*
 * Affects only the window of the activity passed in; the activities below call it in onCreate,
 * before setContentView, so both settings hold from first display.
 */
package cn.com.elrotor.loginutil;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 账号相关页面的窗口设置：输入密码、验证码的页面禁止截屏录屏，软键盘弹出时页面上移
 */
public class WindowFlagConfig {
    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
