/*
 * A stateless Function mapping a DynamicScheme to the result of MaterialDynamicColors.F; any other
 * argument type fails the cast.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class x3 implements Function {
    public x3() {
    }

    public x3(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.F((DynamicScheme) scheme);
    }
}
