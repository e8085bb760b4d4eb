/*
 * Calls Updater.j twice before returning: first with the composer, the measure policy and
 * companion.f(), then with the second composer, the composition-local map and companion.h(). It
 * then returns companion.b() as a Function2.
 */
package cn.com.elrotor.loginutil.activity.xhncloud;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class LayoutNodeKt {
    public static Function2 nodeSetter(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy policy,
            Composer localsComposer, CompositionLocalMap map) {
        Updater.j(composer, policy, companion.f());
        Updater.j(localsComposer, map, companion.h());
        return companion.b();
    }
}
