/*
 * Wraps one deferred call so Kotlin code can run handleCallback on the captured interface with the
 * captured string; invoke makes that single call and returns Unit.
 */
package cn.com.elrotor.mobile.common.webview.javascriptinterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsCallbackInvoker implements Function0 {
    public final VocWebViewJavascriptInterface javascriptInterface;
    public final String data;

    public JsCallbackInvoker(VocWebViewJavascriptInterface vocWebViewJavascriptInterface, String str) {
        this.javascriptInterface = vocWebViewJavascriptInterface;
        this.data = str;
    }

    @Override
    public final Object invoke() {
        this.javascriptInterface.handleCallback(this.data);
        return Unit.INSTANCE;
    }
}
