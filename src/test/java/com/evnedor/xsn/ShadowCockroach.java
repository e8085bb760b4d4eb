package com.evnedor.xsn;

import android.content.Context;
import cn.com.elrotor.composebase.noforceclose.cockroach.Cockroach;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Under Robolectric the test drives the main looper, so the loop guard is left out. */
@Implements(Cockroach.class)
public class ShadowCockroach {
    @Implementation
    protected static void install(Context context, Thread.UncaughtExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
