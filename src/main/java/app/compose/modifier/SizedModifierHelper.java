/*
 * Calls composer.L0 with enabled, then returns the given Modifier.Companion passed through
 * SizeKt.i with DimenKt.q(seed); the returned modifier does not depend on enabled.
 */
package app.compose.modifier;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.composebase.dimen.DimenKt;

public final class SizedModifierHelper {
    public static Modifier fixedSizeModifier(ComposerImpl composer, boolean enabled, int seed, Modifier.Companion companion) {
        composer.L0(enabled);
        return SizeKt.i(companion, DimenKt.q(seed));
    }
}
