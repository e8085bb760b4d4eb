/*
 * One-argument function that casts its input to AiChatMessageViewModel and returns
 * AiChatListComposableKt.mapMessage of it. Other input types throw ClassCastException, and the int
 * constructor ignores its argument.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.views;

import cn.com.elrotor.mobile.xhnnews.aichat.viewmodel.AiChatMessageViewModel;

import kotlin.jvm.functions.Function1;

public final class AiChatMessageMapper implements Function1 {

    public AiChatMessageMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return AiChatListComposableKt.mapMessage((AiChatMessageViewModel) obj);
    }

    public AiChatMessageMapper(int i) {}
}
