// Stand-in for the Umeng vendor push channel (vivo, com.umeng.umsdk:vivo-umengaccs): no vendor channel here, registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
