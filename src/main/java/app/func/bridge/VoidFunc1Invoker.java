/*
 * Runs a Hutool VoidFunc1 with one argument for its side effects and rethrows any exception it
 * raises wrapped in a RuntimeException.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.VoidFunc1;

// Top-level bridge invoker for cn.hutool.core.lang.func.VoidFunc1
public final class VoidFunc1Invoker {

    public static void invokeVoid(VoidFunc1 func, Object p0) {
        try {
            func.call(p0);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
