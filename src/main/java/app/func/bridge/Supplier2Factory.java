/*
 * Adapts a Hutool Supplier2 into a no-argument Supplier that captures p0 and p1, or calls it at
 * once with them.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.Supplier2;

import java.util.function.Supplier;

public final class Supplier2Factory {

    public static Supplier toSupplier(Supplier2 func, Object p0, Object p1) {
        return () -> func.get(p0, p1);
    }

    public static Object getValue(Supplier2 func, Object p0, Object p1) {
        return func.get(p0, p1);
    }

}
