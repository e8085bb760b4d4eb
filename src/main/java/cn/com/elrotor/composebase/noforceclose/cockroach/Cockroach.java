package cn.com.elrotor.composebase.noforceclose.cockroach;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 防止主线程异常导致应用闪退：主线程的消息循环在 try/catch 中重新运行，异常交给 handler
 */
public final class Cockroach {

    private Cockroach() {
    }

    /**
     * The main looper is re-entered inside a posted message, so an exception thrown by any later
     * message reaches the handler instead of ending the main thread. Other threads' uncaught
     * exceptions go to the handler as the default handler.
     */
    public static void install(Context context, final Thread.UncaughtExceptionHandler handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        handler.uncaughtException(Looper.getMainLooper().getThread(), e);
                    }
                }
            }
        });
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
