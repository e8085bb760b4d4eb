/*
 * No-argument Kotlin callback whose invoke returns Boolean.TRUE on every call, with no side
 * effect.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo;

import kotlin.jvm.functions.Function0;

public final class TrueProvider implements Function0 {
    public TrueProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.TRUE;
    }

    public TrueProvider(int i) {
    }
}
