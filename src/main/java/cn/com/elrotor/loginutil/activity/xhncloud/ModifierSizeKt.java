/*
 * Takes the dp value of a dimension and applies it to the modifier through SizeKt.i, then passes
 * that result with extent, mask and marker to SizeKt.h.
 */
package cn.com.elrotor.loginutil.activity.xhncloud;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.composebase.dimen.DimenKt;

public final class ModifierSizeKt {
    public static Modifier sizeModifier(int dimen, Modifier modifier, float extent, int mask, Object marker) {
        return SizeKt.h(SizeKt.i(modifier, DimenKt.toDp(dimen)), extent, mask, marker);
    }
}
