/*
 * Runs a Hutool VoidFunc0 for its side effects and rethrows any exception it raises wrapped in an
 * unchecked RuntimeException.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.VoidFunc0;

// Top-level bridge invoker for cn.hutool.core.lang.func.VoidFunc0
public final class VoidFunc0Invoker {

    public static void invokeVoid(VoidFunc0 func) {
        try {
            func.call();
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
