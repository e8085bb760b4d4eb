/*
 * Kotlin Function0 returning ActionBarVocChatKt.vocChat(); nothing is stored, so each invoke calls
 * it again.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class VocChatProvider
        implements kotlin.jvm.functions.Function0 {
    public VocChatProvider() {
    }

    public VocChatProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarVocChatKt.vocChat();
    }
}
