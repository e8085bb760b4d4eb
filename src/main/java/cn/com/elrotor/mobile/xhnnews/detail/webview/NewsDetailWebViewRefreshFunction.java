/*
 * Kotlin two-argument function that casts its arguments to a WebView and a String and forwards
 * them to the refreshView helper's handleWebViewUrl, returning its result.
 */
package cn.com.elrotor.mobile.xhnnews.detail.webview;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

public final class NewsDetailWebViewRefreshFunction implements Function2 {
    public NewsDetailWebViewRefreshFunction() {}

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Arguments of other types throw ClassCastException here, while nulls pass the casts
        // unchanged.
        return NewsDetailWebView$refreshView$3$1$1.handleWebViewUrl((WebView)p1, (String)p2);
    }

    public NewsDetailWebViewRefreshFunction(int i) {}
}
