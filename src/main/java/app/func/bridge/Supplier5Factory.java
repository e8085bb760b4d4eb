/*
 * Turns a Hutool Supplier5 into a no-argument Supplier that captures all five arguments and calls
 * func on every get, or calls func once directly.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.Supplier5;

import java.util.function.Supplier;

public final class Supplier5Factory {

    public static Supplier toSupplier(Supplier5 func, Object p0, Object p1, Object p2, Object p3, Object p4) {
        return () -> func.get(p0, p1, p2, p3, p4);
    }

    public static Object getValue(Supplier5 func, Object p0, Object p1, Object p2, Object p3, Object p4) {
        return func.get(p0, p1, p2, p3, p4);
    }

}
