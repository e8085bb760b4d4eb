/*
 * Supplies the wrapped news view model to Kotlin callers, refreshing it in place before each
 * return, so every call yields the same instance with updated state.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal;

import kotlin.jvm.functions.Function0;

public final class NewsNormalViewModelProvider implements Function0 {
    public final NewsNormalViewModel viewModel;

    public NewsNormalViewModelProvider(NewsNormalViewModel newsNormalViewModel) {
        this.viewModel = newsNormalViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewsNormalViewModel model = this.viewModel;
        // refreshModel mutates the model; the returned object is the same reference that was
        // passed to the constructor.
        NewsNormalComposableKt.refreshModel(model);
        return model;
    }
}
