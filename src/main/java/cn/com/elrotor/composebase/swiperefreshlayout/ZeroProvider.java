/*
 * A Function0 that always returns the boxed Integer 0.
 */
package cn.com.elrotor.composebase.swiperefreshlayout;

import kotlin.jvm.functions.Function0;

public final class ZeroProvider implements Function0 {
    public ZeroProvider() {}

    @Override
    public final Object invoke() {
        return 0;
    }

    public ZeroProvider(int i) {}
}
