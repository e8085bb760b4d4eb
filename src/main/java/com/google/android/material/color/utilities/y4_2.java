/*
 * A stateless Function mapping each DynamicScheme to MaterialDynamicColors.l1 of it; a
 * non-DynamicScheme argument throws ClassCastException.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class y4_2 implements Function {
    public y4_2() {
    }

    public y4_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.l1((DynamicScheme) scheme);
    }
}
