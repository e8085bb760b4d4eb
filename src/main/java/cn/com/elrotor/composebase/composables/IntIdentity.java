/*
 * Kotlin one-argument function that returns its argument unchanged, whatever its type, null
 * included.
 */
package cn.com.elrotor.composebase.composables;

import kotlin.jvm.functions.Function1;

public final class IntIdentity implements Function1 {
    public IntIdentity() {}

    @Override
    public final Object invoke(Object number) {
        return number;
    }

    public IntIdentity(int i) {}
}
