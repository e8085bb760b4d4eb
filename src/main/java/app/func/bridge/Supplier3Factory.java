/*
 * Turns a Hutool Supplier3 into a java.util.function.Supplier holding p0 to p2, which calls func
 * on every get, or calls func once directly.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.Supplier3;

import java.util.function.Supplier;

public final class Supplier3Factory {

    public static Supplier toSupplier(Supplier3 func, Object p0, Object p1, Object p2) {
        return () -> func.get(p0, p1, p2);
    }

    public static Object getValue(Supplier3 func, Object p0, Object p1, Object p2) {
        return func.get(p0, p1, p2);
    }

}
