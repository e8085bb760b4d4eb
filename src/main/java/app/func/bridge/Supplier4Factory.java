/*
 * Turns a Hutool Supplier4 into a no-argument Supplier that captures p0 to p3 and calls func on
 * every get, or calls func once directly.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.Supplier4;

import java.util.function.Supplier;

public final class Supplier4Factory {

    public static Supplier toSupplier(Supplier4 func, Object p0, Object p1, Object p2, Object p3) {
        return () -> func.get(p0, p1, p2, p3);
    }

    public static Object getValue(Supplier4 func, Object p0, Object p1, Object p2, Object p3) {
        return func.get(p0, p1, p2, p3);
    }

}
