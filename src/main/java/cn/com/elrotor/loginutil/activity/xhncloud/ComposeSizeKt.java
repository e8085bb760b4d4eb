/*
 * Converts a dimension to dp with DimenKt.toDp, passes it with the modifier to SizeKt.i, then
 * calls t0 on the composer with the key before returning the sized modifier.
 */
package cn.com.elrotor.loginutil.activity.xhncloud;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.composebase.dimen.DimenKt;

public final class ComposeSizeKt {
    public static Modifier sizeWithGroup(int dimen, Modifier modifier, ComposerImpl composer, int key) {
        Modifier sized = SizeKt.i(modifier, DimenKt.toDp(dimen));
        composer.t0(key);
        return sized;
    }
}
