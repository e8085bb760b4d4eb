/*
 * A no-argument Kotlin function whose invoke returns null whichever constructor built it; the int
 * constructor ignores its argument.
 */
package cn.com.elrotor.mobile.common.webview.javascriptinterface;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {
    public NullSupplier() {}

    @Override
    public final Object invoke() {
        return null;
    }

    public NullSupplier(int i) {}
}
