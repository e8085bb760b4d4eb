// Stand-in for the Huawei secure SDK (com.huawei.secure.android.common, Huawei repo): its logger, whose published
// name is the obfuscated "b"; b(tag, msg) writes an error line.
package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

public class b {
    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
