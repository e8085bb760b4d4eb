/*
 * Asks the user on the current foreground activity to accept the user agreement and privacy
 * policy, and runs onAgree only when they tap the positive button.
 */
package cn.com.elrotor.loginutil.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import cn.com.elrotor.composebase.foreground.ForegroundManager;

/**
 * 未勾选用户协议时的提醒：同意后执行 onAgree（勾选协议并继续登录）
 */
public class LoginReminderDialog {
    public static void show(Runnable onAgree) {
        Activity activity = ForegroundManager.getCurrentActivity();
        if (activity == null) {
            // With no foreground activity nothing is shown and onAgree never runs.
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("服务协议及隐私保护")
                .setMessage("为了更好地保障您的合法权益，请阅读并同意《用户协议》和《隐私政策》")
                .setNegativeButton("不同意", null)
                .setPositiveButton("同意并继续", (dialog, which) -> onAgree.run())
                .show();
    }
}
