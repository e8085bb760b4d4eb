/*
 * Kotlin no-argument function that returns the result of providePageContent, calling it again on
 * each invocation.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home;

public final class SmartCardPageContentProvider implements kotlin.jvm.functions.Function0 {
    public SmartCardPageContentProvider() {}
    @Override
    public final Object invoke() {
        return SmartCardPageComposableKt.providePageContent();
    }
    public SmartCardPageContentProvider(int i) {}
}
