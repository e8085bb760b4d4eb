/*
 * A stateless Function that passes its DynamicScheme argument to MaterialDynamicColors.P1 and
 * returns the result without further processing.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class y3 implements Function {
    public y3() {
    }

    public y3(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.P1((DynamicScheme) scheme);
    }

}
