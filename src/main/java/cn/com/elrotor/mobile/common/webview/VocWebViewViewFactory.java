/*
 * Kotlin Function1 that casts its argument to View and returns whatever
 * VocWebViewComposableKt$VocWebViewComposable$4$1$4.handleView gives for it; the int constructor
 * ignores its argument.
 */
package cn.com.elrotor.mobile.common.webview;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class VocWebViewViewFactory implements Function1 {
    public VocWebViewViewFactory() {}

    @Override
    public final Object invoke(Object obj) {
        return VocWebViewComposableKt$VocWebViewComposable$4$1$4.handleView((View) obj);
    }

    public VocWebViewViewFactory(int unused) {}
}
