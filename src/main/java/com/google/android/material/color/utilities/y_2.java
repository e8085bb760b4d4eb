/*
 * A stateless Function that returns MaterialDynamicColors.q0 for the DynamicScheme passed in,
 * holding no fields between calls.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class y_2 implements Function {
    public y_2() {
    }

    public y_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.q0((DynamicScheme) scheme);
    }

}
