/*
 * Adapts a Hutool Supplier1 into a no-argument Supplier that captures p0, or calls it at once with
 * p0.
 */
package app.func.bridge;

import cn.hutool.core.lang.func.Supplier1;

import java.util.function.Supplier;

public final class Supplier1Factory {

    public static Supplier toSupplier(Supplier1 func, Object p0) {
        return () -> func.get(p0);
    }

    public static Object getValue(Supplier1 func, Object p0) {
        return func.get(p0);
    }

}
