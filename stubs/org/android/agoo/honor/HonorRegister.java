// Stand-in for the Umeng vendor push channel (honor, com.umeng.umsdk:honor-umengaccs): no vendor channel here, registering does nothing.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}
