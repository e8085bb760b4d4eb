/*
 * Kotlin Function0 whose invoke runs WebPageActivity.runReloadAction and returns null; both
 * constructors do nothing, and the int one ignores its argument.
 */
package cn.com.elrotor.mobile.common.webview;

import kotlin.jvm.functions.Function0;

public final class WebPageReloadAction implements Function0 {
    public WebPageReloadAction() {}

    @Override
    public final Object invoke() {
        WebPageActivity.runReloadAction();
        return null;
    }

    public WebPageReloadAction(int unused) {}
}
