/*
 * Kotlin Function0 whose invoke runs WebPageActivity.runStartupAction and returns null; both
 * constructors do nothing, and the int one ignores its argument.
 */
package cn.com.elrotor.mobile.common.webview;

import kotlin.jvm.functions.Function0;

public final class WebPageStartupAction implements Function0 {
    public WebPageStartupAction() {}

    @Override
    public final Object invoke() {
        WebPageActivity.runStartupAction();
        return null;
    }

    public WebPageStartupAction(int unused) {}
}
