package cn.com.elrotor.mobile.common.utils;

import android.app.Activity;

/**
 * 软键盘
 */
public class KeyboardUtil {
    /** Hides the soft keyboard of the activity's window. */
    public static void hideKeyboard(Activity activity) {
        Tools.hideKeyboard(activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }
}
