/*
 * Kotlin no-argument supplier that reports how many items the wrapped service model currently
 * holds.
 */
package com.evnedor.wxhn.newslist.home.views.service;

import kotlin.jvm.functions.Function0;

public final class ServiceItemCountProvider implements Function0 {
    public final ServiceComposableModel model;

    public ServiceItemCountProvider(ServiceComposableModel serviceComposableModel) {
        this.model = serviceComposableModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer valueOf;
        // The size is read on each invoke, so items added or removed after construction are
        // reflected; a null list would throw here.
        valueOf = Integer.valueOf(this.model.items.size());
        return valueOf;
    }
}
