/*
 * A Kotlin no-argument callback that does nothing and returns Unit.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListNoOpAction implements Function0 {
    public ListNoOpAction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int is ignored.
     */
    public ListNoOpAction(int i) {}
}
