/*
 * Adapts a Kotlin no-argument callback so that each invocation forwards the bottom-bar click to
 * the wrapped view model.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal;

import cn.com.elrotor.mobile.common.customview.CommonBottomViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonBottomCallback implements Function0 {
    public final CommonBottomViewModel viewModel;

    public CommonBottomCallback(CommonBottomViewModel commonBottomViewModel) {
        this.viewModel = commonBottomViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.onBottomClick();
        // Function0 must return an Object, so Unit.INSTANCE stands in for Kotlin's "no result".
        return Unit.INSTANCE;
    }
}
