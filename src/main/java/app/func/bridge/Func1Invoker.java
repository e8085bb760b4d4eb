/*
 * Calls a Hutool Func1 with one argument and returns its result; any exception it throws comes
 * back wrapped in a RuntimeException.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.Func1;

// Top-level bridge invoker for cn.hutool.core.lang.func.Func1
public final class Func1Invoker {

    public static Object invoke(Func1 func, Object p0) {
        try {
            return func.call(p0);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
