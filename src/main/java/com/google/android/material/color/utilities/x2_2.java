/*
 * A stateless Function that casts its argument to DynamicScheme and returns whatever
 * MaterialDynamicColors.u0 yields for that scheme.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class x2_2 implements Function {
    public x2_2() {
    }

    public x2_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.u0((DynamicScheme) scheme);
    }

}
