/*
 * A Supplier that returns a new, empty ImmutableListMultimap.Builder on each get call, so callers
 * never share a builder.
 */
package com.google.common.collect;

import java.util.function.Supplier;

public final class l1 implements Supplier {
    public l1() {
    }

    public l1(int i) {
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return new ImmutableListMultimap.Builder<>();
    }
}
