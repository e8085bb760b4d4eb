/*
 * A stateless Function that hands its DynamicScheme argument to MaterialDynamicColors.i and
 * returns that value as is.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class z4_2 implements Function {
    public z4_2() {
    }

    public z4_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.i((DynamicScheme) scheme);
    }

}
