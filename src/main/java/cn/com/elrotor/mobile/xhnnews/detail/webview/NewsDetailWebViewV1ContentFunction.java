/*
 * Kotlin two-argument function that casts its arguments to a WebView and a String and forwards
 * them to the V1 updateWebViewContent helper's handleWebViewUrl.
 */
package cn.com.elrotor.mobile.xhnnews.detail.webview;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

public final class NewsDetailWebViewV1ContentFunction implements Function2 {
    public NewsDetailWebViewV1ContentFunction() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Arguments of other types throw ClassCastException here, while nulls pass the casts
        // unchanged.
        return NewsDetailWebViewV1$updateWebViewContent$2$1.handleWebViewUrl((WebView)p1, (String)p2);
    }

    public NewsDetailWebViewV1ContentFunction(int i) {}
}
