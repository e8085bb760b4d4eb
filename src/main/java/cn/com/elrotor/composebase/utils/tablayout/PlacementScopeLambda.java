/*
 * Wraps XhnPagerTabKt.placeContent as a Kotlin Function1, taking a Placeable.PlacementScope and
 * returning placeContent's result.
 */
package cn.com.elrotor.composebase.utils.tablayout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementScopeLambda implements Function1 {
    public PlacementScopeLambda() {}

    @Override
    public final Object invoke(Object scope) {
        return XhnPagerTabKt.placeContent((Placeable.PlacementScope)scope);
    }

    public PlacementScopeLambda(int i) {}
}
