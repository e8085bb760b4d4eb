/*
 * Supplies the class loader that Hutool's ClassLoaderUtil picks, fetched anew on each get call;
 * neither constructor keeps any state.
 */
package app.resource;

import cn.hutool.core.util.ClassLoaderUtil;

import java.util.function.Supplier;

public final class ClassLoaderSupplier implements Supplier {
    public ClassLoaderSupplier() {
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return ClassLoaderUtil.getClassLoader();
    }

    public ClassLoaderSupplier(int i) {
    }
}
