/*
 * Kotlin no-argument supplier returning defaultContent() on every call; the int constructor
 * ignores its argument.
 */
package com.evnedor.wxhn.newslist.home.views.service;

import kotlin.jvm.functions.Function0;

public final class ServiceItemProvider implements Function0 {
    public ServiceItemProvider() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ServiceItemComposableKt.defaultContent();
    }

    public ServiceItemProvider(int i) {
    }
}
