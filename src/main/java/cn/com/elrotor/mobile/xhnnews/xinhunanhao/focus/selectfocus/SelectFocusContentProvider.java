/*
 * Supplies the select-focus content on demand: each invoke call returns whatever a static factory
 * produces, and neither constructor does anything.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus;

import kotlin.jvm.functions.Function0;

public final class SelectFocusContentProvider implements Function0 {
    public SelectFocusContentProvider() {
    }

    @Override
    public final Object invoke() {
        return XinHuNanHaoSelectFocusFragment$SelectFocusContent$3.provideSelectFocusContent();
    }

    public SelectFocusContentProvider(int unused) {
    }
}
