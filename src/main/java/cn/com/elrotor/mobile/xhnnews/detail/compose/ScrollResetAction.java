/*
 * Zero-argument callback that passes its coroutine scope and ScrollState to scrollToTopAsync, then
 * returns Unit. Both are fixed at construction, so every call acts on that same scope and scroll
 * state, even if the screen later holds new ones.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollResetAction implements Function0 {
    public final CoroutineScope scope;
    public final ScrollState scrollState;

    public ScrollResetAction(CoroutineScope scope,
                             ScrollState scrollState) {
        this.scope = scope;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        NewsDetailScreenKt.scrollToTopAsync(this.scope, this.scrollState);
        return Unit.INSTANCE;
    }
}
