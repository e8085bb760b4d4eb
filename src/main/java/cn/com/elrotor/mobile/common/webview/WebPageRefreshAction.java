/*
 * Kotlin Function0 whose invoke runs WebPageActivity.runRefreshAction and returns null; both
 * constructors do nothing, and the int one ignores its argument.
 */
package cn.com.elrotor.mobile.common.webview;

import kotlin.jvm.functions.Function0;

public final class WebPageRefreshAction implements Function0 {
    public WebPageRefreshAction() {}

    @Override
    public final Object invoke() {
        WebPageActivity.runRefreshAction();
        return null;
    }

    public WebPageRefreshAction(int unused) {}
}
