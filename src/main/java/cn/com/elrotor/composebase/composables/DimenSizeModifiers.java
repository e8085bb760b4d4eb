/*
 * Builds a Modifier in two chained SizeKt calls. The inner SizeKt.i call gets the companion and
 * the Dp from DimenKt.toDp(dimen), and its result goes with size, defaultsMask and marker to
 * SizeKt.h, whose Modifier is returned.
 */
package cn.com.elrotor.composebase.composables;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.composebase.dimen.DimenKt;

public final class DimenSizeModifiers {
    public static Modifier dimenSizeModifier(
            int dimen,
            Modifier.Companion companion,
            float size,
            int defaultsMask,
            Object marker) {
        return SizeKt.h(
                SizeKt.i(companion, DimenKt.toDp(dimen)),
                size,
                defaultsMask,
                marker
        );
    }
}
