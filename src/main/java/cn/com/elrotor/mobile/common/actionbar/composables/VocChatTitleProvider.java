/*
 * Kotlin Function0 returning ActionBarVocChatKt.vocChatTitle(), the companion of VocChatProvider;
 * each invoke calls it afresh.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class VocChatTitleProvider
        implements kotlin.jvm.functions.Function0 {
    public VocChatTitleProvider() {
    }

    public VocChatTitleProvider(int ignored) {
    }

    @Override
    public final Object invoke() {
        return ActionBarVocChatKt.vocChatTitle();
    }
}
