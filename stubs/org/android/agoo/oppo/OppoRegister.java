// Stand-in for the Umeng vendor push channel (oppo, com.umeng.umsdk:oppo-umengaccs): no vendor channel here, registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
