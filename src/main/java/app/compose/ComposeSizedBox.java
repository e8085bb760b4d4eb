/*
 * Runs Updater.j with the composer, modifier and function2 first. It then builds the result from
 * companion and i passed through DimenKt.toDp, so the modifier argument is not part of the
 * returned value.
 */
package app.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.composebase.dimen.DimenKt;

import kotlin.jvm.functions.Function2;

public final class ComposeSizedBox {

    public static Modifier sizedBox(Composer composer, Modifier modifier, Function2 function2, int i, Modifier.Companion companion) {
        Updater.j(composer, modifier, function2);
        return SizeKt.i(companion, DimenKt.toDp(i));
    }
}
