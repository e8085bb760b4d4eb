/*
 * A stateless Function that returns MaterialDynamicColors.e for its argument, which must be a
 * DynamicScheme or the cast throws.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class x_2 implements Function {
    public x_2() {
    }

    public x_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.e((DynamicScheme) scheme);
    }

}
