/*
 * Supplier1 that wraps a given exception as the cause of a new RuntimeException.
 */
package app.func.checked;

import cn.hutool.core.lang.func.Supplier1;

import java.util.function.Supplier;

public final class ExceptionSupplier implements Supplier1 {
    public ExceptionSupplier() {
    }

    @Override
    public Supplier toSupplier(Object obj) {
        // The lambda defers get until the returned Supplier is called, so each call builds a new
        // RuntimeException.
        return () -> get(obj);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not an Exception throws ClassCastException at this cast.
        return new RuntimeException((Exception) obj);
    }

    public ExceptionSupplier(int i) {
    }
}
