/*
 * Captures twelve values once and replays them as a Function2 that takes a Composer and a changed
 * value, forwarding everything to MainPageKt.vocBottomNavigationItemWrapper each time it is
 * invoked.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainPageContentLambda implements Function2 {
    /**
     * Assigned only in the constructor, so every invoke passes the same captured values.
     */
    public final RowScope rowScope;
    public final boolean showBackground;
    public final Function0 onNavigate;
    public final Function2 topContent;
    public final Modifier modifier;
    public final boolean showDivider;
    public final Function2 bottomContent;
    public final String title;
    public final boolean showTitle;
    public final MainComposableFactory factory;
    public final int selectedTab;
    public final int tabCount;

    public MainPageContentLambda(RowScope rowScope, boolean showBackground, Function0 onNavigate, Function2 topContent, Modifier modifier, boolean showDivider, Function2 bottomContent, String title, boolean showTitle, MainComposableFactory factory, int selectedTab, int tabCount) {
        this.rowScope = rowScope;
        this.showBackground = showBackground;
        this.onNavigate = onNavigate;
        this.topContent = topContent;
        this.modifier = modifier;
        this.showDivider = showDivider;
        this.bottomContent = bottomContent;
        this.title = title;
        this.showTitle = showTitle;
        this.factory = factory;
        this.selectedTab = selectedTab;
        this.tabCount = tabCount;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Arguments are positional: showBackground, showDivider and showTitle share a type, as do
        // selectedTab and tabCount and the two Function2 slots, so a reordering here would still
        // compile but hand values to the wrong parameters. The second argument is cast to Integer.
        return MainPageKt.vocBottomNavigationItemWrapper(this.rowScope, this.showBackground, this.onNavigate, this.topContent, this.modifier, this.showDivider, this.bottomContent, this.title, this.showTitle, this.factory, this.selectedTab, this.tabCount, (Composer)composer, (Integer)changed);
    }
}
