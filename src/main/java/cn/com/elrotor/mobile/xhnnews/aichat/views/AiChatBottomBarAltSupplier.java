/*
 * Stateless zero-argument function that returns AiChatBottomBarKt.provideAltValue() each time it
 * is called. The int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views;

import kotlin.jvm.functions.Function0;

public final class AiChatBottomBarAltSupplier implements Function0 {

    public AiChatBottomBarAltSupplier() {}

    @Override
    public final Object invoke() {
        return AiChatBottomBarKt.provideAltValue();
    }

    public AiChatBottomBarAltSupplier(int i) {}
}
