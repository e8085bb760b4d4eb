/*
 * A stateless Function that casts the argument to DynamicScheme and returns what
 * MaterialDynamicColors.j gives for it.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class y1_2 implements Function {
    public y1_2() {
    }

    public y1_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.j((DynamicScheme) scheme);
    }

}
