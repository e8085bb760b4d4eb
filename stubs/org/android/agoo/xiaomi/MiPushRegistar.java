// Stand-in for the Umeng vendor push channel (xiaomi, com.umeng.umsdk:xiaomi-umengaccs): no vendor channel here, registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
