/*
 * Zero-argument callback bound to one AiChatComposeModel: each invocation calls send on that model
 * and returns Unit.INSTANCE, so it can stand wherever a Kotlin () -> Unit is expected.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views;

import cn.com.elrotor.mobile.xhnnews.aichat.model.AiChatComposeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiChatComposeModelCallback implements Function0 {

    public final AiChatComposeModel model;

    public AiChatComposeModelCallback(AiChatComposeModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        model.send();
        return Unit.INSTANCE;
    }
}
