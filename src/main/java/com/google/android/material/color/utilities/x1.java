/*
 * A Function over a DynamicScheme that calls MaterialDynamicColors.o1 on it, ignores any result,
 * and always returns the boxed constant 80.0.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class x1 implements Function {
    public x1() {
    }

    public x1(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        MaterialDynamicColors.o1((DynamicScheme) scheme);
        return 80.0;
    }
}
