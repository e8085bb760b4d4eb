/*
 * Passes the varargs array straight to a Hutool Func and returns its result, wrapping any thrown
 * exception in a RuntimeException.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.Func;

// Top-level bridge invoker for cn.hutool.core.lang.func.Func
public final class FuncInvoker {

    public static Object invoke(Func func, Object... args) {
        try {
            return func.call(args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
