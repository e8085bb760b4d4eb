// Stand-in for the Umeng common SDK (com.umeng.umsdk:common): no OAID is read here, so the listener is not called.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
