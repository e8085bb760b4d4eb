/*
 * A no-argument provider that returns, on each call, whatever NewsPushSectionKt.provideNewsPush
 * produces, so that method can be passed as a Function0.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.jvm.functions.Function0;

public final class NewsPushSectionProvider implements Function0 {
    public NewsPushSectionProvider() {
    }

    @Override
    public final Object invoke() {
        return NewsPushSectionKt.provideNewsPush();
    }

    public NewsPushSectionProvider(int marker) {
    }
}
