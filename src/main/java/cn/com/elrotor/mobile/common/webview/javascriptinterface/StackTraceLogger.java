/*
 * A one-argument Kotlin function that casts its argument to Throwable, prints its stack trace and
 * returns Unit; an argument that is not a Throwable makes the cast throw ClassCastException.
 */
package cn.com.elrotor.mobile.common.webview.javascriptinterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StackTraceLogger implements Function1 {
    public StackTraceLogger() {}

    @Override
    public final Object invoke(Object obj) {
        ((Throwable) obj).printStackTrace();
        return Unit.INSTANCE;
    }

    public StackTraceLogger(int i) {}
}
