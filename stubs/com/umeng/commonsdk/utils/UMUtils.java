// Stand-in for the Umeng common SDK (com.umeng.umsdk:common): process checks.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public class UMUtils {
    /** Whether this is the app's main process (its name is the package name). */
    public static boolean isMainProgress(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
