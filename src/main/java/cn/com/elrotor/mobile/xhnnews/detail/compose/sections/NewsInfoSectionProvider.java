/*
 * A no-argument provider that returns, on each call, whatever NewsInfoSectionKt.provideNewsInfo
 * produces, so that method can be passed as a Function0.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.jvm.functions.Function0;

public final class NewsInfoSectionProvider implements Function0 {
    public NewsInfoSectionProvider() {
    }

    @Override
    public final Object invoke() {
        return NewsInfoSectionKt.provideNewsInfo();
    }

    public NewsInfoSectionProvider(int marker) {
    }
}
