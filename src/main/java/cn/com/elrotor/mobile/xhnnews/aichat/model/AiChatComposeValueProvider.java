/*
 * Stateless zero-argument function that returns AiChatComposeModel.provideValue() on each
 * invocation. The int constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.model;

import kotlin.jvm.functions.Function0;

public final class AiChatComposeValueProvider implements Function0 {

    public AiChatComposeValueProvider() {}

    @Override
    public final Object invoke() {
        return AiChatComposeModel.provideValue();
    }

    public AiChatComposeValueProvider(int i) {}
}
