/*
 * Wraps MainPageKt.toRouteText as a Kotlin Function1 so it can be passed where a one-argument
 * function is expected.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage;

import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem;

import kotlin.jvm.functions.Function1;

public final class BottomItemMapper implements Function1 {
    public BottomItemMapper() {}

    @Override
    public final Object invoke(Object item) {
        // Arguments that are not a BottomNavigationItem fail the cast.
        return MainPageKt.toRouteText((BottomNavigationItem) item);
    }

    public BottomItemMapper(int i) {}
}
