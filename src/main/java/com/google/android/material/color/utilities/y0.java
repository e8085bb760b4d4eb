/*
 * A stateless Function forwarding its DynamicScheme argument to MaterialDynamicColors.s1 and
 * returning that call's value unchanged, as an Object.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class y0 implements Function {
    public y0() {
    }

    public y0(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.s1((DynamicScheme) scheme);
    }

}
