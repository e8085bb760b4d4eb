/*
 * A Function that invokes MaterialDynamicColors.A on the given DynamicScheme, ignores any result,
 * and always yields the boxed constant 80.0.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class x4_2 implements Function {
    public x4_2() {
    }

    public x4_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        MaterialDynamicColors.A((DynamicScheme) scheme);
        return 80.0;
    }
}
