/*
 * Kotlin Function0 whose invoke runs WebPageActivity.runBackAction and returns null; both
 * constructors do nothing, and the int one ignores its argument.
 */
package cn.com.elrotor.mobile.common.webview;

import kotlin.jvm.functions.Function0;

public final class WebPageBackAction implements Function0 {
    public WebPageBackAction() {}

    @Override
    public final Object invoke() {
        WebPageActivity.runBackAction();
        return null;
    }

    public WebPageBackAction(int unused) {}
}
