/*
 * Runs a Hutool VoidFunc with the varargs array for its side effects and rethrows any exception
 * wrapped in a RuntimeException.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.VoidFunc;

// Top-level bridge invoker for cn.hutool.core.lang.func.VoidFunc
public final class VoidFuncInvoker {

    public static void invokeVoid(VoidFunc func, Object... args) {
        try {
            func.call(args);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
