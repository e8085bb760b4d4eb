/*
 * A Kotlin no-argument function that returns ComposableStatus.ON_RESUMED on every call.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus;

import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus;

import kotlin.jvm.functions.Function0;

public final class FocusResumedStatusProvider implements Function0 {
    public FocusResumedStatusProvider() {}

    @Override
    public final Object invoke() {
        return ComposableStatus.ON_RESUMED;
    }

    /**
     * Same as the no-argument constructor; the int is ignored.
     */
    public FocusResumedStatusProvider(int i) {}
}
