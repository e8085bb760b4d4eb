/*
 * Stateless zero-argument function that returns AiChatComposeModel.provideAltValue() on each
 * invocation. The int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.model;

import kotlin.jvm.functions.Function0;

public final class AiChatComposeAltProvider implements Function0 {

    public AiChatComposeAltProvider() {}

    @Override
    public final Object invoke() {
        return AiChatComposeModel.provideAltValue();
    }

    public AiChatComposeAltProvider(int i) {}
}
