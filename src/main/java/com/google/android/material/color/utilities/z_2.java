/*
 * A stateless Function mapping a DynamicScheme to MaterialDynamicColors.a1 of it; instances carry
 * no state, so any may be reused.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class z_2 implements Function {
    public z_2() {
    }

    public z_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.a1((DynamicScheme) scheme);
    }

}
