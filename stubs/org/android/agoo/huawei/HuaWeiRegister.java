// Stand-in for the Umeng vendor push channel (huawei, com.umeng.umsdk:huawei-umengaccs): no vendor channel here, registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
