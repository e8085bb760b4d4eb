/*
 * Creates a coroutine-scope canceller around the given parent scope and stores it in the composer
 * as its remembered value before returning that same instance.
 */
package androidx.activity.compose;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;

import kotlinx.coroutines.CoroutineScope;

public final class b_2 {
    public static final CompositionScopedCoroutineScopeCanceller a(CoroutineScope parentScope, ComposerImpl composerImpl) {
        CompositionScopedCoroutineScopeCanceller childCoroutineScope = new CompositionScopedCoroutineScopeCanceller(parentScope);
        // The store must happen before returning, so the composer keeps the exact object the
        // caller receives.
        composerImpl.updateRememberedValue(childCoroutineScope);
        return childCoroutineScope;
    }
}
