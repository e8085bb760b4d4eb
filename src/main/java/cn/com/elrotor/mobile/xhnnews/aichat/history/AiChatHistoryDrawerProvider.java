/*
 * Stateless zero-argument function that returns the result of
 * AiChatHistoryComposableKt$AiChatHistoryModalNavigationDrawer$1.createState each time it is
 * invoked. Its int constructor ignores the argument.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.history;

import kotlin.jvm.functions.Function0;

public final class AiChatHistoryDrawerProvider implements Function0 {

    public AiChatHistoryDrawerProvider() {}

    @Override
    public final Object invoke() {
        return AiChatHistoryComposableKt$AiChatHistoryModalNavigationDrawer$1.createState();
    }

    public AiChatHistoryDrawerProvider(int i) {}
}
