/*
 * Adapts NewsDetailBottomBarKt.buildContentTransform to a Function1: it casts its one argument to
 * AnimatedContentTransitionScope and returns the transform built from it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.components;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class AnimatedBottomBarTransition implements Function1 {
    public AnimatedBottomBarTransition() {
    }

    @Override
    public final Object invoke(Object obj) {
        return NewsDetailBottomBarKt.buildContentTransform((AnimatedContentTransitionScope) obj);
    }

    public AnimatedBottomBarTransition(int marker) {
    }
}
