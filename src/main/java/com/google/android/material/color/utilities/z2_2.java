/*
 * A stateless Function that returns MaterialDynamicColors.K applied to its DynamicScheme argument,
 * after an unchecked cast from Object.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class z2_2 implements Function {
    public z2_2() {
    }

    public z2_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.K((DynamicScheme) scheme);
    }

}
