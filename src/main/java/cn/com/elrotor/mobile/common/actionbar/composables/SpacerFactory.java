/*
 * Emits a Compose Spacer whose modifier is the result of SizeKt.B on the given modifier and
 * DimenKt.toDp(widthDp); composer and changed pass straight through to SpacerKt.Spacer.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.composebase.dimen.DimenKt;

public final class SpacerFactory {
    public static void addSpacer(int widthDp, Modifier.Companion modifier, Composer composer, int changed) {
        SpacerKt.Spacer(SizeKt.B(modifier, DimenKt.toDp(widthDp)), composer, changed);
    }
}
