/*
 * Zero-argument Kotlin function that returns a fresh random version 4 UUID from UUID.randomUUID on
 * each call.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class UuidSupplier implements Function0 {
    public UuidSupplier() {}

    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public UuidSupplier(int i) {}
}
