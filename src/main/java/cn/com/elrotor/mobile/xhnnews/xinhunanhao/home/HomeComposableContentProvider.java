/*
 * Zero-argument function object that returns the home screen content from a static factory each
 * time invoke is called.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.home;

import kotlin.jvm.functions.Function0;

public final class HomeComposableContentProvider implements Function0 {
    public HomeComposableContentProvider() {
    }

    @Override
    public final Object invoke() {
        return XinHuNanHaoHomeComposableKt.provideHomeContent();
    }

    public HomeComposableContentProvider(int unused) {
    }
}
