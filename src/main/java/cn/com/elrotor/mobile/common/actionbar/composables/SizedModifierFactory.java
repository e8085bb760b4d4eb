/*
 * Builds a modifier from a size given as a dp count: the flag goes to composer.L0 first, then
 * sizeDp is converted by DimenKt.toDp and the result of SizeKt.B on modifier and that value is
 * returned.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.composebase.dimen.DimenKt;

public final class SizedModifierFactory {
    public static Modifier createSizedModifier(ComposerImpl composer, boolean value, int sizeDp, Modifier.Companion modifier) {
        composer.L0(value);
        return SizeKt.B(modifier, DimenKt.toDp(sizeDp));
    }
}
