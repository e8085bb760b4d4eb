/*
 * Calls a Hutool Func0 and returns its result, rethrowing any exception it raises wrapped in a
 * RuntimeException.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.Func0;

// Top-level bridge invoker for cn.hutool.core.lang.func.Func0
public final class Func0Invoker {

    public static Object invoke(Func0 func) {
        try {
            return func.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
