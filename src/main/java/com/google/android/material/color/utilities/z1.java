/*
 * A stateless Function yielding MaterialDynamicColors.m1 for the DynamicScheme given; the int
 * constructor stores nothing, like the empty one.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class z1 implements Function {
    public z1() {
    }

    public z1(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.m1((DynamicScheme) scheme);
    }

}
