/*
 * Shows or dismisses a dialog only when it is in the opposite state and the Activity behind its
 * context is neither finishing nor destroyed.
 */
package cn.com.elrotor.mobile.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 显示/关闭对话框时先确认它所在的页面还在（页面已结束时操作对话框会抛出异常）
 */
public class SafeDialogOper {

    public static void safeShowDialog(Dialog dialog) {
        // The isShowing check makes repeated show calls harmless.
        if (dialog != null && !dialog.isShowing() && isActivityAlive(dialog.getContext())) {
            dialog.show();
        }
    }

    public static void safeDismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isActivityAlive(dialog.getContext())) {
            dialog.dismiss();
        }
    }

    private static boolean isActivityAlive(Context context) {
        // A dialog's context is often a wrapper around the Activity, so wrappers are peeled until
        // an Activity or a non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A context with no Activity behind it counts as alive.
        return true;
    }
}
