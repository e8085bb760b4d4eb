/*
 * A stateless Function returning MaterialDynamicColors.V of the DynamicScheme argument; other
 * argument types fail with ClassCastException.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class z3 implements Function {
    public z3() {
    }

    public z3(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.V((DynamicScheme) scheme);
    }

}
