/*
 * A no-argument provider whose invoke returns Integer.MAX_VALUE, boxed as an Integer, on every
 * call.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections;

import kotlin.jvm.functions.Function0;

public final class MaxIntProvider implements Function0 {
    public final int value;

    public MaxIntProvider(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Integer.MAX_VALUE;
    }
}
