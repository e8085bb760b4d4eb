/*
 * Kotlin no-argument supplier that returns the view model given at construction, unchanged, on
 * every call.
 */
package com.evnedor.wxhn.newslist.home.views.nopicturenews;

import kotlin.jvm.functions.Function0;

public final class NoPictureViewModelProvider implements Function0 {
    public final NoPictureViewModel viewModel;

    public NoPictureViewModelProvider(NoPictureViewModel noPictureViewModel) {
        this.viewModel = noPictureViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.viewModel;
    }
}
