/*
 * Zero-argument callback that holds a coroutine scope, a ScrollState and a MutableIntState, all
 * fixed at construction. Each call passes all three to scrollToCommentSectionAsync and returns
 * Unit. The int state holder itself is handed over, not its current value, so the callee sees
 * whatever the holder contains at call time.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollSyncAction implements Function0 {
    public final CoroutineScope scope;
    public final ScrollState scrollState;
    public final MutableIntState intState;

    public ScrollSyncAction(CoroutineScope scope,
                            ScrollState scrollState,
                            MutableIntState intState) {
        this.scope = scope;
        this.scrollState = scrollState;
        this.intState = intState;
    }

    @Override
    public final Object invoke() {
        NewsDetailScreenKt.scrollToCommentSectionAsync(this.scope, this.scrollState, this.intState);
        return Unit.INSTANCE;
    }
}
