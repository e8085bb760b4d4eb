/*
 * Stateless zero-argument function that returns AiChatBottomBarKt.provideValue() each time it is
 * called. The int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views;

import kotlin.jvm.functions.Function0;

public final class AiChatBottomBarSupplier implements Function0 {

    public AiChatBottomBarSupplier() {}

    @Override
    public final Object invoke() {
        return AiChatBottomBarKt.provideValue();
    }

    public AiChatBottomBarSupplier(int i1) {}
}
