/*
 * A no-argument Kotlin callback that does nothing and returns Unit; the int constructor ignores
 * its argument.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0<Unit> {
    public EmptyUnitAction() {
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitAction(int i) {
    }
}
