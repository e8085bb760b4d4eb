/*
 * Wraps createView as a Kotlin one-argument function and casts its argument to Context.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class FocusFragmentContextFunction implements Function1 {
    public FocusFragmentContextFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return XinHuNanHaoFocusFragmentKt.createView((Context) obj);
    }

    /**
     * The int argument is ignored.
     */
    public FocusFragmentContextFunction(int i) {}
}
