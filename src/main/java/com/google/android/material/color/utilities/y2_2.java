/*
 * A stateless Function returning MaterialDynamicColors.f0 of its DynamicScheme argument; both
 * constructors store nothing, so every instance behaves alike.
 */
package com.google.android.material.color.utilities;

import java.util.function.Function;

public final class y2_2 implements Function {
    public y2_2() {
    }

    public y2_2(int i) {
    }

    @Override // java.util.function.Function
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.f0((DynamicScheme) scheme);
    }

}
