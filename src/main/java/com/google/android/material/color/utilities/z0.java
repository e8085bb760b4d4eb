/*
 * A stateless Function whose apply casts to DynamicScheme and returns MaterialDynamicColors.C0 of
 * that scheme, nothing else.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class z0 implements Function {
    public z0() {
    }

    public z0(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.C0((DynamicScheme) scheme);
    }
}
