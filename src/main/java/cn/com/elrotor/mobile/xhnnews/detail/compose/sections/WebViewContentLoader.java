/*
 * Casts its argument to String, passes it to WebViewSectionKt.loadWebContent, and returns whatever
 * that method returns.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.jvm.functions.Function1;

public final class WebViewContentLoader implements Function1 {
    public WebViewContentLoader() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WebViewSectionKt.loadWebContent((String) obj);
    }

    public WebViewContentLoader(int marker) {
    }
}
